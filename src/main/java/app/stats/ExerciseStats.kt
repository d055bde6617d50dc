/*
 * Lets app.stats code name data.ExerciseStats as ExerciseStats.
 */
package app.stats

typealias ExerciseStats = data.ExerciseStats
