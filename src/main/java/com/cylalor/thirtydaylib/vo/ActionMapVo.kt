package com.cylalor.thirtydaylib.vo

/** An exercise that may stand in for another of the same type, with the range of its count or time. */
class ActionMapVo(
    @JvmField var actionId: Int = 0,
    @JvmField var startTime: Int = 0,
    @JvmField var endTime: Int = 0
)
