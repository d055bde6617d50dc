package com.zj.lib.zoe

import java.io.FilterInputStream
import java.io.InputStream

/**
 * The stream wrapper the action images are read through. It decrypts nothing (the project writes
 * no decoder): it hands the bytes on as they are, so only plain images show.
 */
class ActionImageInputStream(stream: InputStream?) : FilterInputStream(stream)
