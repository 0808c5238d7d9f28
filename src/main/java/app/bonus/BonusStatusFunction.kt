package app.bonus

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import deposit.warning.AldaFenUseCase
import io.reactivex.Flowable

/**
 * Works out the deposit bonus's status, picked by [kind]. Kind 1: the bonus presets of [currency]
 * (as the bonus api keeps them) become the stream of the bonus's [Status]: again each time the
 * user's bonus changes.
 */
class BonusStatusFunction(
    @JvmField val useCase: AldaFenUseCase,
    @JvmField val currency: CurrencyBilling,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /** The deposit bonus as it stands: in [currency], with its [presets] and the user's [bonus] as last told. */
    data class Status(val currency: CurrencyBilling, val presets: Any?, val bonus: Any?)

    override fun invoke(presets: Any?): Any? = when (kind) {
        else -> useCase.bonusRepository.observeBonus().map { bonus -> Status(currency, presets, bonus) } as Flowable<*>
    }
}
