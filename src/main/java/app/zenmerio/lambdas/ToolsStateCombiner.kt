/*
 * Combines four stream values into the tools screen state and publishes it through the view
 * model's LiveData fields using postValue, so it may run off the main thread. The indicator list
 * sets the active list, the active count and the empty flag. Templates are then mapped into tool
 * items using the licence flag, the indicators split into figures and others, a shared map cache
 * and a counter.
 */
package app.zenmerio.lambdas

import androidx.collection.ArrayMap
import com.quavenor.zenmerio.model.indicator.ChartIndicator
import com.quavenor.zenmerio.model.indicator.Figure
import com.quavenor.zenmerio.tools.ToolsViewModel
import com.quavenor.core.zenmerio.ToolsScreen
import java.util.concurrent.atomic.AtomicInteger
import app.chart.ChartTemplate
import toolitems.EmptyToolItem

class ToolsStateCombiner(
    val viewModel: ToolsViewModel,
    val counter: AtomicInteger,
    val mapCache: ArrayMap<*, *>,
) : io.reactivex.functions.Function4<Any?, Any?, Any?, Any?, Any> {
    override fun apply(
        templatesArg: Any?,
        indicatorsArg: Any?,
        booleanArg: Any?,
        unusedArg: Any?
    ): Any {
        val templates = templatesArg as List<ChartTemplate>
        val indicators = indicatorsArg as List<ChartIndicator>
        val hasLicense = booleanArg as Boolean
        unusedArg as Boolean

        viewModel.activeIndicators.postValue(indicators.map { ToolsViewModel.mapActive(it) })
        val size = indicators.size
        viewModel.activeCount.postValue(size)
        viewModel.noActiveIndicators.postValue(size == 0)
        // When no active indicators remain while the active-tools screen is showing, a null screen
        // request is posted.
        if (size == 0 && viewModel.currentScreen.value == ToolsScreen.ACTIVE_TOOLS) {
            viewModel.screenRequest.postValue(null)
        }
        // partition keeps the original order: items whose meta is a Figure go into the first list,
        // and every other item goes into the second.
        val (figures, other) = indicators.partition { it.meta is Figure }
        // The counter is shared with ToolsViewModel.map and reset on each call, so mappedCount
        // reflects only this combination.
        counter.set(0)
        val items = ArrayList<Any?>()
        for (template in templates) {
            items.add(ToolsViewModel.map(template, hasLicense, other, figures, mapCache, counter))
        }
        viewModel.mappedCount.postValue(counter.get())
        // An empty list still shows a placeholder item
        if (items.isEmpty()) {
            items.add(EmptyToolItem)
        }
        viewModel.toolItems.postValue(items)
        return Unit
    }
}
