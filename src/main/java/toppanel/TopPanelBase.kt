/*
 * Shared base for top panels that use TopPanelBinding. It fixes the layout id and the background
 * drawable, and offers bindModel, which copies a PanelModel's value, value colour and close text
 * into the views.
 */
package toppanel

import android.graphics.drawable.GradientDrawable
import com.quavenor.view.toppanel.TopPanelFragment
import com.quavenor.view.toppanel.TopPanelViewModel
import com.quavenor.view.toppanel.model.TopPanelType
import databinding.TopPanelBinding
import panelstate.PanelModel

abstract class TopPanelBase(
    host: TopPanelFragment,
    viewModel: TopPanelViewModel,
    type: TopPanelType,
) : TopPanelController<TopPanelBinding>(host, viewModel, type) {

    fun bindModel(binding:TopPanelBinding, model: PanelModel) {
        with(binding) {
            value.text = model.value
            value.setTextColor(model.valueColor)
            close.setText(model.closeText)
        }
    }

    /**
     * The cast assumes the content view's background is a GradientDrawable, and any other drawable
     * throws ClassCastException.
     */
    final override fun getBackgroundDrawable(binding: TopPanelBinding): GradientDrawable =
        binding.content.background as GradientDrawable

    final override val layoutId: Int
        get() = 2131624127
}
