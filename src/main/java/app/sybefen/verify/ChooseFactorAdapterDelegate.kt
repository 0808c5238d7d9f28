/*
 * Binds the rows of a verification-factor picker in a RecyclerView adapter. onCreateViewHolder
 * inflates the row layout, finds the title text and the selection mark by id and wraps them in an
 * ItemChooseFactorBinding. onBind then fills that binding from a ChooseFactorViewModel.FactorItem
 * and attaches a ChooseFactorClickListener that shares this delegate's view model. Both methods
 * cast unchecked, so the adapter must pass only FactorItem items and holders created here, or a
 * ClassCastException follows.
 */
package app.sybefen.verify

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapterDelegate
import com.quavenor.welcome.sybefen.ChooseFactorViewModel
import databinding.ItemChooseFactorBinding
import app.items.AdapterItem
import recycler.AdapterItemData
import ui.ViewExtensions
import ui.ViewGroupExtensions

class ChooseFactorAdapterDelegate(
    val viewModel: ChooseFactorViewModel,
) : IQAdapterDelegate {

    override fun getLayoutRes(): Int = com.quavenor.welcome.R.layout.item_choose_factor

    override fun onBind(
        holder: IQAdapterDelegate.Companion.BindingViewHolder<*>,
        item: AdapterItem,
    ) {
        item as ChooseFactorViewModel.FactorItem
        with(holder.binding as ItemChooseFactorBinding) {
            textTitle.text = item.name
            ViewExtensions.setVisible(selectedMark, item.isSelected)
            // A new listener is set on every bind and replaces the one left by the item this
            // recycled row showed before, so a tap always acts on the item bound now.
            root.setOnClickListener(ChooseFactorClickListener(viewModel, item))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        data: AdapterItemData,
    ): IQAdapterDelegate.Companion.BindingViewHolder<ItemChooseFactorBinding> {
        val view = ViewGroupExtensions.inflate(parent, com.quavenor.welcome.R.layout.item_choose_factor, null, 6)
        // id of the child view that could not be found, reported in the exception below
        var missingId = 2131429902
        val textTitle = ViewBindings.findChildViewById<TextView>(view, 2131429902)
        if (textTitle != null) {
            // missingId moves on before each lookup, so if that lookup fails the exception names
            // the view that was absent.
            missingId = 2131430818
            val selectedMark = ViewBindings.findChildViewById<ImageView>(view, 2131430818)
            if (selectedMark != null) {
                val binding = ItemChooseFactorBinding(view as FrameLayout, selectedMark, textTitle)
                return IQAdapterDelegate.Companion.BindingViewHolder(binding)
            }
        }
        // Reached only when one of the two lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
