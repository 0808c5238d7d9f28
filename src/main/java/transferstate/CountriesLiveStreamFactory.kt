package transferstate

import com.quavenor.core.LazyString
import stakingmodel.YieldError

/**
 * What the staking transfer screen shows under the amount: the yield error, the least amount
 * when the balance is below it, the profit hint, the available balance, or nothing.
 */
sealed class CountriesLiveStreamFactory {

    /** The yields could not be loaded. */
    data class Error(val error: YieldError) : CountriesLiveStreamFactory()

    /** The balance is below the least amount; [amount] and its [formatted] text. */
    data class Value(val amount: Double, val formatted: String) : CountriesLiveStreamFactory()

    /** The profit hint; null when no percent is known. */
    data class Localized(val text: LazyString?) : CountriesLiveStreamFactory()

    /** The available balance text. */
    data class BalanceText(val text: LazyString) : CountriesLiveStreamFactory()

    /** Nothing is shown. */
    object None : CountriesLiveStreamFactory()
}
