/*
 * Adapts an RxJava Consumer so that each received value is handled by `target`, with `kind`
 * choosing how. Most kinds forward the value to a function object of the expected type. One kind
 * updates the tools view model's indicator state directly.
 */
package app.callbacks6

import app.callbacks4.SelectorFunction2
import app.mapping.ActionDispatcher
import com.quavenor.asset.repository.AssetRepositoryCallback
import com.quavenor.zenmerio.model.indicator.ChartIndicator
import com.quavenor.zenmerio.tools.ToolsViewModel
import com.quavenor.core.zenmerio.ToolsScreen
import io.reactivex.functions.Consumer

class ConsumerAdapter(val target: Any?, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                (target as ResultMapper).invoke(value)
            }

            1 -> {
                value as List<ChartIndicator>
                val viewModel = target as ToolsViewModel

                // The mapped list, the count and the empty flag are all posted from the same
                // snapshot, so the three values stay consistent for observers.
                viewModel.activeIndicators.postValue(value.map { ToolsViewModel.mapActive(it) })
                val count = value.size
                viewModel.activeCount.postValue(count)
                viewModel.noActiveIndicators.postValue(count == 0)

                // With no active indicators left, a screen that is still showing the active-tools
                // list is asked to close. Other screens stay open.
                if (count == 0 && viewModel.screen.value == ToolsScreen.ACTIVE_TOOLS) {
                    viewModel.closeScreen.postValue(null)
                }
            }

            2 -> {
                (target as ActionDispatcher).invoke(value)
            }

            3 -> {
                (target as ResultMapper).invoke(value)
            }

            4 -> {
                (target as AssetRepositoryCallback).invoke(value)
            }

            5 -> {
                (target as ResultMapper).invoke(value)
            }

            else -> {
                (target as SelectorFunction2).invoke(value)
            }
        }
    }
}
