/*
 * Builds plain SQLiteCursor objects and, when logging is switched on, writes each query's text to
 * the error log before the cursor is built.
 */
package app.cursor

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.util.Log

class LoggingCursorFactory
    constructor() : SQLiteDatabase.CursorFactory {
    constructor(logQueries: Boolean) : this() {
        // The flag lives in the companion object, so it is shared by every instance, and the
        // no-argument constructor leaves it unchanged rather than resetting it.
        LoggingCursorFactory.logQueries = logQueries
    }

    companion object {
        private val tag = LoggingCursorFactory::class.java.simpleName

        private var logQueries = false
    }

    override fun newCursor(db: SQLiteDatabase, masterQuery: SQLiteCursorDriver, editTable: String?, query: SQLiteQuery): Cursor {
        if (logQueries) Log.e(tag, query.toString())
        return SQLiteCursor(masterQuery, editTable, query)
    }
}
