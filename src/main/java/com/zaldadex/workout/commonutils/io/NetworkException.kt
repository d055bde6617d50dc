package com.zaldadex.workout.commonutils.io

/** No network: the sync could not start. */
class NetworkException : Exception("network unavailable")
