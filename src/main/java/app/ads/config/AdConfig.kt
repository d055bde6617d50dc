package app.ads.config

import app.rate.listener.StarRateListener

/** One banner request: the listener that puts the loaded view on screen. */
class AdConfig(val listener: StarRateListener)
