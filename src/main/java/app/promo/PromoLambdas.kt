package app.promo

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.promo_centre.data.PromoCentreRepositoryImpl
import io.reactivex.Flowable

/**
 * Loads from the promo centre repository [target]; [kind] picks what. Kind 17: the promo codes
 * available for the currency of the given balance, in the user's language.
 */
class PromoLambdas(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Flowable<*> {
    override fun invoke(value: Any?): Flowable<*> = when (kind) {
        17 -> {
            val repository = target as PromoCentreRepositoryImpl
            val currency = (value as BalanceData).balance.currency
            repository.requests.load(repository.userLocale.current(), currency).toFlowable()
        }
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
