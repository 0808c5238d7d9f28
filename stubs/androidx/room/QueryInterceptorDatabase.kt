// Stand-in for androidx.room.QueryInterceptorDatabase (AndroidX Room), written from the app's calls: the
// short-named static methods of a shrunk build. Each one tells the database's query callback of one
// statement run on it, with its bind arguments.
package androidx.room

import androidx.sqlite.db.SupportSQLiteQuery

class QueryInterceptorDatabase(private val queryCallback: (sql: String, bindArgs: List<Any?>) -> Unit) {

    private fun report(sql: String, bindArgs: List<Any?> = emptyList()) = queryCallback(sql, bindArgs)

    companion object {
        /** An SQL string run as it is. */
        @JvmStatic
        fun a(db: QueryInterceptorDatabase, sql: String) = db.report(sql)

        @JvmStatic
        fun b(db: QueryInterceptorDatabase) = db.report("BEGIN EXCLUSIVE TRANSACTION")

        @JvmStatic
        fun c(db: QueryInterceptorDatabase) = db.report("BEGIN DEFERRED TRANSACTION")

        @JvmStatic
        fun g(db: QueryInterceptorDatabase) = db.report("END TRANSACTION")

        @JvmStatic
        fun i(db: QueryInterceptorDatabase) = db.report("TRANSACTION SUCCESSFUL")

        @JvmStatic
        fun m(db: QueryInterceptorDatabase) = db.report("BEGIN IMMEDIATE TRANSACTION")

        /** A query, with the arguments that its program was bound with. */
        @JvmStatic
        fun n(db: QueryInterceptorDatabase, query: SupportSQLiteQuery, program: QueryInterceptorProgram) =
            db.report(query.sql, program.bindArgs)

        @JvmStatic
        fun o(db: QueryInterceptorDatabase, query: SupportSQLiteQuery, program: QueryInterceptorProgram) =
            db.report(query.sql, program.bindArgs)
    }
}
