package com.cylalor.workouthelper.vo

/** The action value object under the name this package's files use without an import. */
typealias ActionListVo = androidx.lifecycle.data.vo.ActionListVo
