/*
 * Replacement for EasyData's SQLite EasyTable (stubs/, not the original): a table of objects stored as
 * JSON (Gson) under their `id` field, in the app's SQLite database "easydata.db".
 */
package com.ali77gh.easydata.sqlite

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson

/**
 * Every object is kept under the id it carries; autoSetId is taken for the original's signature, and
 * this replacement makes no ids.
 */
open class EasyTable<T : Any>(context: Context, private val type: Class<T>, autoSetId: Boolean) {
    private val table = type.simpleName
    private val idField = type.getDeclaredField("id").apply { isAccessible = true }
    private val gson = Gson()
    private val helper = object : SQLiteOpenHelper(context, "easydata.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {}
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        override fun onOpen(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS $table (id TEXT PRIMARY KEY, json TEXT NOT NULL)")
        }
    }

    /** Inserts the object, or replaces the one stored under the same id. */
    fun add(item: T) {
        val values = ContentValues()
        values.put("id", idField.get(item).toString())
        values.put("json", gson.toJson(item))
        helper.writableDatabase.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun getById(id: String): T? = query("id = ?", arrayOf(id)).firstOrNull()

    fun remove(id: String) {
        helper.writableDatabase.delete(table, "id = ?", arrayOf(id))
    }

    /** Every stored object, oldest first. */
    fun toList(): ArrayList<T> = query(null, null)

    private fun query(selection: String?, args: Array<String>?): ArrayList<T> {
        val list = ArrayList<T>()
        val cursor: Cursor = helper.readableDatabase
            .query(table, arrayOf("json"), selection, args, null, null, "rowid")
        cursor.use {
            while (it.moveToNext()) list.add(gson.fromJson(it.getString(0), type))
        }
        return list
    }
}
