package app.deposit.complete

import io.reactivex.Flowable
import com.quavenor.zenmerio.ChartIndicatorManager
import com.quavenor.zenmerio.model.indicator.ChartIndicator
import com.quavenor.core.data.mediators.BalanceData
import io.reactivex.internal.operators.flowable.FlowableEmpty

/**
 * Kind 0 finds the active balance named [key]; any other kind loads the chart indicators
 * stored under [key].
 */
class BalanceLookupFunction(val key: String, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val key = this.key
        return when (kind) {
            0 -> {
                // Elements must be BalanceData; any other type throws during the search.
                val balances = o as List<*>
                // Only active balances count; with several matches the first in list order wins.
                val data = balances.firstOrNull {
                    (it as BalanceData).isActive && it.currency.name == key
                } as BalanceData?
                if (data != null) {
                    Flowable.just(data)
                } else {
                    FlowableEmpty.INSTANCE
                }
            }
            else -> {
                val helper = o as ChartIndicatorManager.Helper
                val list: List<ChartIndicator>
                if (ChartIndicatorManager.useSharedIndicators()) {
                    // Shared indicators are stored under "all" and copied to this key.
                    list = helper.load("all")
                    // Runs on every load, overwriting whatever was stored under this key.
                    helper.save(key, list)
                } else {
                    list = helper.load(key)
                }
                list
            }
        }
    }
}
