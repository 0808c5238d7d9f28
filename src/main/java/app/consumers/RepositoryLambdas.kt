package app.consumers

import com.quavenor.promo_centre.data.PromoCentreRepositoryImpl
import io.reactivex.Flowable

/**
 * Gives a stream of the repository [target]; [kind] picks which. Kind 11: the promo centre's
 * reload signals (a refresh, a retry or a status event from the server).
 */
class RepositoryLambdas(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Flowable<Unit> {
    override fun invoke(): Flowable<Unit> = when (kind) {
        11 -> {
            val repository = target as PromoCentreRepositoryImpl
            Flowable.merge(repository.refreshProcessor, repository.retryProcessor, repository.requests.statusEvents())
        }
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
