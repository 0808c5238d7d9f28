package lambdas

import charts.IndicatorParams
import chartwindow.ChartWindowProvider
import com.quavenor.hor.managers.tab.TabHelper
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Adds the indicator of [params] to a tab once it is loaded: the indicator is drawn, shown, on
 * that tab of the app's chart window. [kind] 8 (and any other) does this.
 */
class IndicatorAdder(@JvmField val params: IndicatorParams, @JvmField val kind: Int) : Function<Any, CompletableSource> {
    override fun apply(tab: Any): CompletableSource = Completable.fromAction {
        val tabId = (tab as TabHelper.Tab).getTabId().toString()
        ChartWindowProvider.get().instrumentAdd(tabId, params.id, params.params.toString(), true)
    }
}
