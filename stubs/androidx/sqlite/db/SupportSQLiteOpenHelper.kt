// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper (AndroidX SQLite), written from the app's
// calls: the helper that opens a database, made by a Factory from a Configuration.
package androidx.sqlite.db

import android.content.Context

interface SupportSQLiteOpenHelper {
    val databaseName: String?

    fun close()

    /** What a helper is made from: the context, the database's file name (null: in memory). */
    class Configuration(@JvmField val context: Context, @JvmField val name: String?)

    fun interface Factory {
        fun create(configuration: Configuration): SupportSQLiteOpenHelper
    }
}
