package viewmodels

import androidx.lifecycle.ViewModelProvider
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.marginal.isolated.IsolatedMarginViewModel

/**
 * Gives the view model of an instrument panel, kept in [host]'s store so the panel's view model
 * outlives the panel's views; [kind] picks the panel. Kind 5: the isolated margin panel.
 */
class ViewModelSupplier(@JvmField val host: InstrumentFragment, @JvmField val kind: Int) : () -> IsolatedMarginViewModel {
    override fun invoke(): IsolatedMarginViewModel = when (kind) {
        else -> ViewModelProvider(host).get(IsolatedMarginViewModel::class.java)
    }
}
