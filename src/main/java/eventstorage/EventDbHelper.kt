package eventstorage

import android.database.sqlite.SQLiteDatabase

/** The database of the stored analytics events: one row per event, under its [COLUMN_ID]. */
class EventDbHelper(private val database: SQLiteDatabase) {

    /** Deletes the events stored under [ids]; ids not stored are skipped. */
    fun deleteByIds(ids: List<Long>) {
        if (ids.isEmpty()) return
        val placeholders = ids.joinToString(",") { "?" }
        database.delete(TABLE, "$COLUMN_ID IN ($placeholders)", ids.map { it.toString() }.toTypedArray())
    }

    companion object {
        const val TABLE = "events"
        const val COLUMN_ID = "id"
    }
}
