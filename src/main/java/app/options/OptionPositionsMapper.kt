package app.options

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.portfolio.hor.option.OptionsUseCase
import com.quavenor.portfolio.position.Position

/**
 * Picks the open option positions out of the portfolio's positions: those that are not margin ones
 * and whose asset is one of [assetIds] (its keys). The list goes to [useCase]'s positionsLiveData
 * and is given back. [currency] is the currency the options are shown in.
 */
class OptionPositionsMapper(
    @JvmField val useCase: OptionsUseCase,
    @JvmField val assetIds: Map<*, *>,
    @JvmField val currency: Currency,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val options = (value as List<Position>).filter { !it.isMarginal() && assetIds.containsKey(it.getAssetId()) }
        useCase.positionsLiveData.postValue(options)
        return options
    }
}
