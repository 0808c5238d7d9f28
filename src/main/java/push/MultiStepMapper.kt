/*
 * Holds several mappings that each need values captured at construction besides the mapped input,
 * picked by the integer type. Branch 0 turns a push token into a Completable that stores it and
 * then clears a pending flag. Branches 1 and 3 publish results to a use case or view model while
 * mapping. Branch 2 merges spread overrides into top assets, and the fallback picks an exchange
 * rate for a direction. first and second are cast per branch, so the caller must pass the pair
 * that matches the type.
 */
package push

import assets.AssetNames
import com.quavenor.asset.repository.TopAssetsRepositoryImpl
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.repository.DirConvertation
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.exchangerates.ExchangeRateResponse
import com.quavenor.core.microservices.risks.response.commission.SpotProfitItem
import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.invest.history.data.InvestHistoryBalanceFilter
import com.quavenor.portfolio.hor.invest.InvestUseCase
import com.quavenor.portfolio.position.Position
import com.quavenor.push.PushManagerImpl
import historyfilter.BalanceFilterItem
import historyfilter.BalanceFilterViewModel
import java.util.concurrent.atomic.AtomicBoolean
import portfolio.support.MarginPositionPredicate
import positionitems.PositionItem
import pushdata.PushToken

/**
 * Mapping shared by several features; [type] selects the mapping applied to [first] and [second].
 */
class MultiStepMapper(
    val type: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (type) {
        0 -> {
            // The shared AtomicBoolean is cleared right away at map time, before the returned
            // Completable is subscribed or the save finishes.
            it as PushToken
            (first as AtomicBoolean).set(false)
            val pushManager = second as PushManagerImpl
            val token = it.token
            // andThen subscribes setPending(false) only after saveToken completes, so a failed
            // save leaves the pending flag untouched.
            pushManager.tokenRepository.saveToken(token).andThen(pushManager.pushRepository.setPending(false))
        }
        1 -> {
            // The raw positions are posted to the use case before they are turned into display
            // items.
            it as List<Position>
            (first as InvestUseCase).positionsData.postValue(it)
            val list = ArrayList<Any?>()
            // Assets are looked up by instrument type and then by asset id. A position with no
            // match gets a null image and an empty name and ticker, and the items are ordered by
            // MarginPositionPredicate.
            list.addAll(it.map { position ->
                val assetMap = (second as Map<*, *>)[position.instrumentType] as Map<*, *>?
                val asset = assetMap?.get(position.assetId) as Asset?
                PositionItem(position, asset?.image, asset?.let { AssetNames.displayName(asset) } ?: "", asset?.ticker ?: "")
            }.sortedWith(MarginPositionPredicate.INSTANCE))
            list.toList()
        }
        2 -> {
            it as Map<String, TopAsset>
            val assets = second as Map<String, SpotProfitItem>
            // Each top asset is paired with the SpotProfitItem under the same key. A key missing
            // from the second map passes null to withSpreadOverride.
            it.mapValues {
                val profitingItem = assets[it.key]
                TopAssetsRepositoryImpl.run { it.value.withSpreadOverride(profitingItem?.value) }
            }
        }
        3 -> {
            it as List<BalanceData>
            val filter = first as InvestHistoryBalanceFilter?
            val selectedBalance = filter?.balance
            // An item is selected only when a filter with a non-null balance exists and the ids
            // match, and a null filter leaves every item unselected. Example: a filter balance id
            // of 7 over balances 3, 7 and 9 gives false, true, false.
            val list = it.map {
                BalanceFilterItem(it.balance, selectedBalance != null && it.balance.id == selectedBalance.id)
            }
            (second as BalanceFilterViewModel).items.postValue(list)
            // The list reaches the caller only through the view model, so the branch itself yields
            // Unit.
            Unit
        }
        else -> {
            val response = it as ExchangeRateResponse
            // FORWARD reads forwardRate and BACKWARD reads backwardRate. The rate is then paired
            // with the Currency captured as second.
            val rate = when (first as DirConvertation) {
                DirConvertation.FORWARD -> response.forwardRate
                DirConvertation.BACKWARD -> response.backwardRate
            }
            Pair(rate, second as Currency)
        }
    }
}
