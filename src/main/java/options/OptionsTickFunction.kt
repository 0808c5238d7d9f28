package options

import app.options.OptionsTotals
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.portfolio.response.AssetsState
import com.quavenor.portfolio.hor.option.OptionsUseCase
import screens.TpslConfig

/**
 * Works out what the portfolio's options show from the portfolio's totals, picked by [kind]. Kind 0:
 * the totals by instrument type ([AssetsState]) of [useCase]'s options, shown in the user's [currency].
 */
class OptionsTickFunction(
    @JvmField val kind: Int,
    @JvmField val useCase: OptionsUseCase,
    @JvmField val currency: Currency
) : TpslConfig {

    /** The options' totals: the portfolio's [state] by instrument type, in [currency]. */
    data class Totals(val state: AssetsState, val currency: Currency) : OptionsTotals

    override fun invoke(value: Any?): Any? = when (kind) {
        else -> Totals(value as AssetsState, currency)
    }
}
