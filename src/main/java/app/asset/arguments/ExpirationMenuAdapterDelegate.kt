/*
 * Inflates and binds the expiration rows of an ExpirationMenuFragment list. Each bound row gets an
 * ActionClickListener of kind 0 that carries the fragment and the row's ExpirationItem, so a tap
 * hands the choice to that listener. The row's label shows the infinity string for
 * ExpirationType.INF and a formatted duration for every other type.
 */
package app.asset.arguments

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItem
import app.adapter.AdapterItemData
import app.databinding.ExpirationItemBinding
import app.lambda.ViewHelper
import com.quavenor.R
import com.quavenor.bottomsheet.expiration.ExpirationMenuFragment
import com.quavenor.bottomsheet.expiration.ExpirationMenuFragment.Companion.ExpirationItem
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.ui.ViewAnimations
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapterDelegate
import com.quavenor.core.util.DateFormats

class ExpirationMenuAdapterDelegate(
    val fragment: ExpirationMenuFragment
) : IQAdapterDelegate {

    override fun layoutId(): Int = R.layout.expiration_item

    override fun createViewHolder(parent: ViewGroup, data: AdapterItemData): RecyclerView.ViewHolder {
        val view = ViewHelper.inflate(parent, R.layout.expiration_item, null, 6)
        // The binding is kept in a BindingViewHolder, and bind casts it back from there instead of
        // calling bind on the view again.
        return IQAdapterDelegate.Companion.BindingViewHolder(ExpirationItemBinding.bind(view))
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: AdapterItem) {
        val binding = (holder as IQAdapterDelegate.Companion.BindingViewHolder<*>).binding
        val state = item as ExpirationItem

        (binding as ExpirationItemBinding).apply {
            // A new listener is set on every bind, so a recycled row reports the item it now
            // shows, not the one it was first bound to.
            root.setOnClickListener(ActionClickListener(0, fragment, state))

            val value = state.expirationType
            expType.text =
                when (value) {
                    // Only INF is special-cased; every other type goes through
                    // DateFormats.formatDuration using its value.
                    ExpirationType.INF -> CoreServices.getString(R.string.text_infinity)
                    else -> DateFormats.formatDuration(value.value)
                }

            ViewAnimations.applyPressEffect(expType, 0.5f, 0.95f)
        }
    }
}
