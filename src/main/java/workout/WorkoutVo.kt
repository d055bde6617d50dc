package workout

/** The workout value object under the name PlanFragment imports. */
typealias WorkoutVo = androidx.lifecycle.data.vo.WorkoutVo
