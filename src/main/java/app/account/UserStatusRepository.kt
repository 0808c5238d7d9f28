/*
 * Resolves a user's profile by id, with a cache in front. A cached profile is returned at once. On
 * a miss, an availability request and a profile request run, and the profile request also yields
 * the user's country. combineLatest merges the two into a UserProfile, only the first result is
 * kept, and a success is written back to the cache.
 */
package app.account

import androidx.collection.LruCache
import bus.RequestFactory
import app.chat.indicators.ChatRxMapper
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.socialuserprofile.response.UserProfileClient
import com.quavenor.core.microservices.useronline.UserStatusesResponse
import com.quavenor.core.microservices.useronline.response.UserAvailability
import com.quavenor.core.microservices.configuration.response.Country
import app.flow.CompositeFilter
import consumers.ConsumerAdapter
import app.dispatch6.DispatchingFunction
import app.functions3.TaggedCallback
import app.pricing.calc.ObservableHandler
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import profile.UserProfile
import statuses.StatusListMapper

object UserStatusRepository: UserAndProfileSource {

    /**
     * Holds up to 100 profiles, with the least recently used entry evicted first. Cached entries
     * are never refreshed, so online status stays as it was when fetched.
     */
    val userCache = LruCache<Long, UserProfile>(100)

    override fun getUserAndProfile(id: Long): Single<UserProfile> {
        userCache[id]?.let {
            return Single.just(it)
        }
        val statusesRequest = (CoreServices.requestFactory() as RequestFactory)
            .create(UserStatusesResponse::class.java, "get-users-availability")
        // The availability endpoint takes an array of ids, so the single id is wrapped in a
        // one-element array.
        statusesRequest.param(longArrayOf(id), "user_ids")
        val userStatuses = statusesRequest.exec()
            .map(TaggedCallback(ObservableHandler(4), 10))
            .map(CompositeFilter(StatusListMapper(9), 19) as Function<Any?, UserAvailability>)
            .toFlowable()
        val profileRequest = (CoreServices.requestFactory() as RequestFactory)
            .create(UserProfileClient::class.java, "get-user-profile-client")
        profileRequest.param(id, "user_id")
        val userProfile = profileRequest.exec()
            .flatMap(DispatchingFunction(ChatRxMapper(12), 22) as Function<UserProfileClient, Single<Pair<UserProfileClient, Country?>>>)
            .toFlowable()
        // A value comes out only after both streams have emitted. If either completes first
        // without a value, or errors, firstOrError fails. Only a success reaches the cache writer,
        // so failures are never cached. Two calls for the same id before the first one finishes
        // each send both requests.
        return Flowable.combineLatest(userStatuses, userProfile, UserProfileCombiner())
            .firstOrError()
            .doOnSuccess(ConsumerAdapter(UserProfileCacheWriter(id), 6))
    }
}
