/*
 * Opens one shared SQLite database holding a single Recipes table with an integer id key, a
 * required date text column and an optional recipe text column. Callers reach it through
 * getInstance, which builds the helper lazily so every caller shares the same object.
 */
package com.zaldadex.workout.recipe.persistent

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.jetbrains.anko.db.INTEGER
import org.jetbrains.anko.db.ManagedSQLiteOpenHelper
import org.jetbrains.anko.db.NOT_NULL
import org.jetbrains.anko.db.PRIMARY_KEY
import org.jetbrains.anko.db.TEXT
import org.jetbrains.anko.db.createTable
import org.jetbrains.anko.db.dropTable

class RecipeHelper private constructor(context: Context) : ManagedSQLiteOpenHelper(context, "Recipes", null, 1) {

    companion object {
        private var instance: RecipeHelper? = null

        @Synchronized
        fun getInstance(ctx: Context): RecipeHelper {
            if (instance == null) {
                // The application context is kept rather than the caller's, since the single
                // instance outlives any one activity.
                instance = RecipeHelper(ctx.applicationContext)
            }
            return instance!!
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.createTable("Recipes", true,
            "id" to INTEGER + PRIMARY_KEY + NOT_NULL,
            "date" to TEXT + NOT_NULL,
            "recipe" to TEXT
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any version change discards all stored rows.
        db.dropTable("Recipes", true)
    }
}
