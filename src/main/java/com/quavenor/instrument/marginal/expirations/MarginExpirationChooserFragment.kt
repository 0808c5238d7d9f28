/*
 * Shows a popup list of expirations, positioned vertically by a value passed in through navEntry.
 * onViewCreated reads that value as the popup's top margin and gets the view model scoped to this
 * fragment. It then registers an adapter delegate and feeds the use case's items into the adapter.
 * Tapping a row selects that expiration through the use case and then closes the fragment.
 */
package com.quavenor.instrument.marginal.expirations

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.FragmentClickListener
import com.quavenor.core.ui.animation.transitions.FragmentTransitionProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapterDelegate
import databinding.MarginExpirationChooserBinding
import expirationlist.ExpirationItem
import expirationlist.ExpirationViewHolder
import holders.BaseViewHolder
import outlines.HolderBinding
import recycler.AdapterItem
import recycler.AdapterItemData
import transition.FragmentTransition
import uiext.args
import uiext.entryTag
import uiext.inflateView

// Layout resource id
class MarginExpirationChooserFragment : IQFragment(2131624814) {

    companion object {
        /** The index of the expiration picked when the chooser opens: the first. */
        const val DEFAULT_INDEX = 0

        /**
         * yPos is stored under "arg_pos", the same key onViewCreated reads. Changing one key
         * without the other leaves the margin at the bundle's default of 0.
         */
        fun navEntry(yPos: Int): NavigatorEntry {
            val name = MarginExpirationChooserFragment::class.entryTag()
            val bundle = Bundle().apply { putInt("arg_pos", yPos) }
            return NavigatorEntry.from(MarginExpirationChooserFragment::class.java, bundle, name)
        }
    }

    override fun transitionProvider(): FragmentTransition = FragmentTransitionProvider.getCircularPopupProvider(this)

    class Adapter(private val model: MarginExpirationViewModel, private val fragment: MarginExpirationChooserFragment) : IQAdapterDelegate {
        // Item layout resource id
        override fun getLayoutId(): Int = 2131624560

        // A full bind goes through HolderBinding. A payload update is passed straight to the
        // holder so it can apply a partial change.
        override fun bind(holder: RecyclerView.ViewHolder, item: AdapterItem) {
            HolderBinding.bindChecked(holder as BaseViewHolder, "holder", item, "item", item)
        }

        override fun bindWithPayloads(holder: RecyclerView.ViewHolder, item: AdapterItem, payloads: MutableList<Any>) {
            (holder as BaseViewHolder).bindItem(item, payloads)
        }

        override fun createViewHolder(parent: ViewGroup, data: AdapterItemData): BaseViewHolder {
            // The layout inflated here must be the same one getLayoutId reports, otherwise the
            // delegate advertises a different view than it builds.
            val view = parent.inflateView(2131624560)
            val onClickListener = ItemClickHandler(model, fragment)
            return ExpirationViewHolder(view, data, onClickListener)
        }
    }

    class ItemClickHandler(private val model: MarginExpirationViewModel, private val fragment: MarginExpirationChooserFragment) : (ExpirationItem) -> Unit {
        /**
         * The selection is recorded in the use case before the popup closes.
         */
        override fun invoke(p1: ExpirationItem) {
            model.useCase.select(p1)
            fragment.close()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = MarginExpirationChooserBinding.bind(view)
        val model: MarginExpirationViewModel = MarginExpirationViewModel.get(this)
        val layoutParams = binding.popup.layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = args().getInt("arg_pos")
        // Registering with the view lifecycle ties the model observer to this view rather than to
        // the fragment instance.
        viewLifecycleOwner.lifecycle.addObserver(ModelLifecycleObserver(model))
        val adapter = AdapterItemData<AdapterItem>(0)
        adapter.addDelegate(Adapter(model, this))
        binding.root.setOnClickListener(FragmentClickListener(this, 2))
        binding.expirationRecycler.adapter = adapter

        // Observing with viewLifecycleOwner stops item updates once the view is destroyed and
        // restarts them when a new view is created.
        model.useCase.items.observe(viewLifecycleOwner, IQFragment.FunctionObserver(ItemsObserver(adapter)))
    }

}
