/*
 * Reads and writes rows of the SleepTimestamp table, where each row holds a date and a
 * modification time. All work goes through the shared database helper instance. findAll returns
 * every row as a map keyed by date. The two insertOrUpdate overloads add either one row or a whole
 * map of rows, each call running inside the helper's own use block.
 */
package com.cylalor.sleep.data

import android.content.Context
import org.jetbrains.anko.db.RowParser
import org.jetbrains.anko.db.insert
import org.jetbrains.anko.db.parseList
import org.jetbrains.anko.db.select
import org.jetbrains.anko.db.transaction

class SleepTimestampDao(private val context: Context) {

    /**
     * Rows come back in ascending date order, so if two rows share a date, associate keeps the
     * modifyTime of the later one.
     */
    fun findAll(): Map<Long, Long> {
        return SleepDatabaseHelper.getInstance(context).use {
            select("SleepTimestamp")
                .orderBy("date")
                .parseList(object : RowParser<Pair<Long, Long>> {
                    override fun parseRow(columns: Map<String, Any?>): Pair<Long, Long> {
                        // These casts throw if a column holds null or a non-Long value.
                        val date = columns["date"] as Long
                        val modifyTime = columns["modifyTime"] as Long
                        return Pair(date, modifyTime)
                    }
                }).associate { it.first to it.second }
        }
    }

    /**
     * Returns the row id reported by insert, which is -1 if the insert fails.
     */
    fun insertOrUpdate(date: Long, time: Long): Long {
        return SleepDatabaseHelper.getInstance(context).use {
            val id = insert(
                "SleepTimestamp",
                "date" to date,
                "modifyTime" to time
            )
            id
        }
    }

    fun insertOrUpdate(map: Map<Long, Long>) {
        SleepDatabaseHelper.getInstance(context).use {
            // Wrapping the loop in a transaction commits the rows together, so if the block
            // throws, none of them are kept; an empty map commits nothing.
            transaction {
                map.forEach { (date, time) ->
                    insert(
                        "SleepTimestamp",
                        "date" to date,
                        "modifyTime" to time
                    )
                }
            }
        }
    }

}
