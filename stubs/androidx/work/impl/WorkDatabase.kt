// Stand-in for androidx.work.impl.WorkDatabase (AndroidX WorkManager), written from the app's calls: the
// short-named static method of a shrunk build that makes the open helper of the work database.
package androidx.work.impl

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper

abstract class WorkDatabase {
    companion object {
        /** A helper over the platform's SQLite for the configuration's database, in [context]. */
        @JvmStatic
        fun a(context: Context, configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
            val helper = object : SQLiteOpenHelper(context, configuration.name, null, 1) {
                override fun onCreate(db: SQLiteDatabase) {}
                override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }
            return object : SupportSQLiteOpenHelper {
                override val databaseName: String? get() = helper.databaseName
                override fun close() = helper.close()
            }
        }
    }
}
