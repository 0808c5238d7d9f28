package toppanel

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.quavenor.R
import com.quavenor.view.toppanel.TopPanelFragment
import com.quavenor.view.toppanel.TopPanelViewModel
import com.quavenor.view.toppanel.model.TopPanelType
import databinding.ActionPanelBinding
import panelstate.PanelModel

/** Shared base for panels built on ActionPanelBinding, whose sell button carries the value. */
abstract class TopPanelDelegate(
    host: TopPanelFragment,
    viewModel: TopPanelViewModel,
    type: TopPanelType,
) : TopPanelController<ActionPanelBinding>(host, viewModel, type) {

    /** Writes the value and its colour onto the sell button when it shows text. */
    fun bindModel(binding: ActionPanelBinding, model: PanelModel) {
        val sell = binding.sell
        if (sell is TextView) {
            sell.text = model.value
            sell.setTextColor(model.valueColor)
        }
        sell.contentDescription = model.value
    }

    /** The root's drawable; a plain one is set when the layout has none. */
    final override fun getBackgroundDrawable(binding: ActionPanelBinding): GradientDrawable =
        binding.root.background as? GradientDrawable
            ?: GradientDrawable().also { binding.root.background = it }

    final override val layoutId: Int
        get() = R.layout.action_panel
}
