package restrictions

import app.kyc.KycRequests
import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId
import io.reactivex.Flowable
import storage.RestrictionsStorage

/**
 * The restrictions in force on the account: those kept in [storage] first, then each change the
 * verification service tells of, which is kept in turn.
 */
class RestrictionsRepository private constructor(private val storage: RestrictionsStorage) {

    private val restrictions = Restrictions()

    fun restrictions(): Restrictions = restrictions

    inner class Restrictions {
        /** The ids of the restrictions in force, now and after each change. */
        fun observe(): Flowable<List<RestrictionId>> =
            KycRequests.observeRestrictionsChanged()
                .map { changed -> changed.restrictions().map { it.id } }
                .doOnNext { storage.save(it) }
                .startWith(Flowable.fromCallable { storage.load() })
    }

    companion object {
        @JvmStatic
        fun create(storage: RestrictionsStorage): RestrictionsRepository = RestrictionsRepository(storage)
    }
}
