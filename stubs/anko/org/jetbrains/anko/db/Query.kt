// Stand-in for Anko SQLite's (org.jetbrains.anko:anko-sqlite) select/parseList, insert and transaction,
// which no registry serves any more: a select builder with orderBy, rows handed to a RowParser as a
// column-name map, inserts through ContentValues, a block in one transaction.
package org.jetbrains.anko.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/** Turns one row (column name to value) into a [T]. */
interface RowParser<T> {
    fun parseRow(columns: Map<String, Any?>): T
}

class SelectQueryBuilder(private val db: SQLiteDatabase, private val tableName: String) {
    private var orderBy: String? = null

    fun orderBy(column: String): SelectQueryBuilder = apply { orderBy = column }

    internal fun <T> rows(parser: RowParser<T>): List<T> =
        db.query(tableName, null, null, null, null, null, orderBy).use { cursor ->
            val rows = ArrayList<T>()
            while (cursor.moveToNext()) {
                rows.add(parser.parseRow((0 until cursor.columnCount).associate { cursor.getColumnName(it) to cursor.value(it) }))
            }
            rows
        }

    private fun Cursor.value(i: Int): Any? = when (getType(i)) {
        Cursor.FIELD_TYPE_INTEGER -> getLong(i)
        Cursor.FIELD_TYPE_FLOAT -> getDouble(i)
        Cursor.FIELD_TYPE_STRING -> getString(i)
        Cursor.FIELD_TYPE_BLOB -> getBlob(i)
        else -> null
    }
}

fun <T> SelectQueryBuilder.parseList(parser: RowParser<T>): List<T> = rows(parser)

fun SQLiteDatabase.select(tableName: String): SelectQueryBuilder = SelectQueryBuilder(this, tableName)

/** Inserts one row; the row id, or -1 when the insert fails. */
fun SQLiteDatabase.insert(tableName: String, vararg values: Pair<String, Any?>): Long {
    val row = ContentValues()
    for ((column, value) in values) {
        when (value) {
            null -> row.putNull(column)
            is Long -> row.put(column, value)
            is Int -> row.put(column, value)
            is Double -> row.put(column, value)
            is Boolean -> row.put(column, value)
            is ByteArray -> row.put(column, value)
            else -> row.put(column, value.toString())
        }
    }
    return insert(tableName, null, row)
}

/** Runs [code] in one transaction: all of it commits, or an exception rolls all of it back. */
fun SQLiteDatabase.transaction(code: SQLiteDatabase.() -> Unit) {
    beginTransaction()
    try {
        code()
        setTransactionSuccessful()
    } finally {
        endTransaction()
    }
}
