package app.config

import app.rate.listener.RateCallback

/** One ad request: the listener told when it loads, fails, shows or closes. */
class AdConfig(val listener: RateCallback)
