package I4

import android.view.View
import com.quavenor.instrument.nonexpirable.NonExpirablePanel
import com.quavenor.instrument.nonexpirable.NonExpirableViewModel

/**
 * The clicks of [panel]'s deal buttons (kind 1): the direction picked (true for the call button,
 * false for the put one) becomes the state's selection, and the confirmation of the asset's type
 * opens.
 */
class ClickListenerDelegate(private val panel: NonExpirablePanel, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val model = panel.viewModel
        val asset = model.asset ?: return
        val isCall = v === panel.binding?.btnCall
        model.updates.onNext { state: NonExpirableViewModel.State -> state.copy(selection = isCall) }
        NonExpirablePanel.openConfirmation(panel, asset.instrumentType)
    }
}
