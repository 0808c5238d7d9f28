package app.data

/** Loads a history page by page through [api]. */
interface HistoryPager {
    val api: Api

    /** The server's history: [load] gives up to [limit] entries from the [offset]-th on. */
    fun interface Api {
        fun load(limit: Int, offset: Int): io.reactivex.Single<List<Any?>>
    }
}
