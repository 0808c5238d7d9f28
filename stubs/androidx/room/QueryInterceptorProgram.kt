// Stand-in for androidx.room.QueryInterceptorProgram (AndroidX Room), written from the app's calls: the
// bind arguments of a query, by 1-based index.
package androidx.room

class QueryInterceptorProgram {
    private val args = ArrayList<Any?>()

    fun bind(index: Int, value: Any?) {
        while (args.size < index) args.add(null)
        args[index - 1] = value
    }

    val bindArgs: List<Any?> get() = args.toList()
}
