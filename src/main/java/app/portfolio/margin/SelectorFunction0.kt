/*
 * Each branch casts target to the type its kind expects, so an instance built with a mismatched
 * pair throws ClassCastException when invoked. Kind 0 supplies the decor view that MarginTpslPanel
 * passes to its tooltip configuration, and any kind other than 0 to 4 runs the isolated-margin
 * close path.
 */
package app.portfolio.margin

import android.app.Application
import app.lambda.FragmentUtils
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapter
import com.quavenor.deposit.dark.perform.promocode.available.AvailablePromocodesViewModel
import com.quavenor.deposit.dark.perform.promocode.input.PromocodeInput
import com.quavenor.generalsettings.SettingsAdapter
import com.quavenor.generalsettings.SettingsFragment
import com.quavenor.hor.ParcelableBundleReader
import com.quavenor.instrument.marginal.isolated.IsolatedMarginViewModel
import com.quavenor.garvivik.GarviVikViewModel
import com.quavenor.portfolio.details.PortfolioDetailsFragment

// Several small parameterless callbacks sharing one class; kind selects which one runs.
class SelectorFunction0(
    val target: Any,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> FragmentUtils.requireActivity(target as PortfolioDetailsFragment).window.decorView
            1 -> ParcelableBundleReader.create((target as GarviVikViewModel).getApplication<Application>())
            2 -> SettingsAdapter(SettingsFragment.Callbacks(target as SettingsFragment))
            3 -> (target as IQAdapter).items
            4 -> {
                val inputState = (target as AvailablePromocodesViewModel).inputState
                // The closed input's result is posted rather than set, so observers of result
                // receive it on a later main-thread pass.
                inputState.result.postValue((inputState.input as PromocodeInput).close())
                Unit
            }
            else -> {
                val viewModel = target as IsolatedMarginViewModel
                // The flag is set synchronously before observeClosePositions is called, so it
                // already reads true when closing begins.
                viewModel.closeInProgress.setValue(true)

                viewModel.observeClosePositions()
                Unit
            }
        }
    }
}
