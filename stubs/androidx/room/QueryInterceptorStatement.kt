// Stand-in for androidx.room.QueryInterceptorStatement (AndroidX Room), written from the app's calls: a
// statement whose runs are told to a query callback with its bind arguments.
package androidx.room

class QueryInterceptorStatement(
    private val sql: String,
    private val queryCallback: (sql: String, bindArgs: List<Any?>) -> Unit
) {
    private val program = QueryInterceptorProgram()

    companion object {
        /** Tells the callback that the statement ran. */
        @JvmStatic
        fun a(statement: QueryInterceptorStatement) = statement.queryCallback(statement.sql, statement.program.bindArgs)
    }
}
