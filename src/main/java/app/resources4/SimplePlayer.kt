package app.resources4

import com.cytevex.widget.ImagePlayer

/** The frame-image player (com.cytevex.widget.ImagePlayer) under the name the app's player choosers use. */
typealias SimplePlayer = ImagePlayer
