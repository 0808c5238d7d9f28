/*
 * Supplies the adapter with views for domain suggestions. It inflates the suggestion layout as a
 * single TextView, and on each bind shows the suggestion's domain and attaches a click listener
 * that passes that suggestion to the shared MultiActionFunction.
 */
package app.suggestions

import adapters.AdapterItem
import adapters.AdapterItemData
import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapterDelegate
import suggestionbinding.SuggestionItemBinding
import suggestionmodel.DomainSuggestion
import uikit.inflate

class SuggestionAdapterDelegate(val suggestionClick: MultiActionFunction) :
    IQAdapterDelegate {
    override fun getLayoutId(): Int {
        return R.layout.view_suggestions_item
    }

    override fun bindItem(holder: IQAdapterDelegate.Companion.BindingViewHolder<*>, item: AdapterItem) {
        // Holder and item are cast directly, so this delegate must only receive
        // SuggestionItemBinding holders and DomainSuggestion items.
        val viewBinding = holder.binding as SuggestionItemBinding
        val suggestion = item as DomainSuggestion
        viewBinding.domainText.text = suggestion.domain
        // A fresh listener is set on each bind, so a recycled view reports the suggestion it now
        // shows.
        viewBinding.root.setOnClickListener(SuggestionClickListener(this.suggestionClick, suggestion))
    }

    override fun createViewHolder(
        parent: ViewGroup,
        data: AdapterItemData<*>
    ): IQAdapterDelegate.Companion.BindingViewHolder<SuggestionItemBinding> {
        val view = parent.inflate(R.layout.view_suggestions_item) as TextView
        // The same TextView is passed as both binding arguments.
        return IQAdapterDelegate.Companion.BindingViewHolder(SuggestionItemBinding(view, view))
    }
}
