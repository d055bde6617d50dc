/*
 * Lets app.stats code name data.HeightRecord as HeightRecord.
 */
package app.stats

typealias HeightRecord = data.HeightRecord
