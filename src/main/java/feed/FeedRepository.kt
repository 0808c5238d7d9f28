package feed

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.feed.response.FeedItem
import com.quavenor.core.microservices.feed.response.FeedListResponse
import io.reactivex.Single

/** The news feed. */
interface FeedRepository {
    /** The feed's items, asked of the server; the answered ones are kept for [getItem]. */
    fun getFeed(): Single<FeedListResponse>

    /** The item [id] of the feed last answered; null when it held none. */
    fun getItem(id: Long): FeedItem?
}

/**
 * The news feed asked of the server over the socket ("get-feed"), afresh on each [getFeed] (the news
 * change), its last answer kept.
 */
class ServerFeedRepository : FeedRepository {
    @Volatile
    private var items: List<FeedItem?> = emptyList()

    override fun getFeed(): Single<FeedListResponse> =
        CoreServices.requests().create(FeedListResponse::class.java, "get-feed").apply { useCache = false }.exec().doOnSuccess { items = it.items }

    override fun getItem(id: Long): FeedItem? = items.firstOrNull { it?.getId() == id }
}
