// Stand-in for androidx.sqlite.db.SupportSQLiteQuery (AndroidX SQLite), written from the app's calls: a
// query's SQL text.
package androidx.sqlite.db

interface SupportSQLiteQuery {
    val sql: String
}
