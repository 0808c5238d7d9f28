/*
 * Shows a dark-styled selector menu as a list in which the entry with the selected id is marked.
 * navEntry packs the params under "ARG_PARAMS". onViewCreated reads them back and has
 * SelectorMenuDarkComponent assign viewModel, which must happen before anything reads it. It then
 * maps the view model's params into list items for the adapter.
 */
package com.quavenor.deposit.dark.constructor.selector

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import basemenu.DarkMenuFragment
import bindings.CandleMapper
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.ui.widget.MaxSizeFrameLayout
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapterDelegate
import com.quavenor.core.ui.widget.recyclerview.adapter.adapterOf
import com.quavenor.deposit.R
import com.quavenor.deposit.constructor.selector.SelectorMenuParams
import livedata.ConstantLiveData
import navigator.FragmentNavigator
import selectormenu.SelectorMenuItem
import selectormenu.SelectorMenuItemDelegate
import selectormenu.SelectorMenuViewModel
import selectormenu.SelectorNavigatorSource
import uiext.fragmentArgs
import uiext.fragmentContext
import uiext.lazyValue

class SelectorMenuDarkFragment : DarkMenuFragment<CandleMapper>() {

    private val presenter: FragmentNavigator by lazyValue(SelectorNavigatorSource(this, 0))

    lateinit var viewModel: SelectorMenuViewModel

    override fun navigationBack() {
        presenter.close()
    }

    /**
     * The container is not used: the layout is inflated without a parent and is not attached, so
     * the base class decides where it goes.
     */
    override fun createBinding(container: MaxSizeFrameLayout): ViewDataBinding {
        return DataBindingUtil.inflate<CandleMapper>(
            LayoutInflater.from(fragmentContext(this)),
            R.layout.frgmt_selector_menu,
            null,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = fragmentArgs(this)
        // The typed lookup is only available from API 33 on
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable("ARG_PARAMS", SelectorMenuParams::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>("ARG_PARAMS")
        }
        // Missing arguments fail here with IllegalArgumentException. On older API levels a
        // Parcelable of another type passes this check and fails at the cast below instead.
        requireNotNull(parcelable) { "Required value 'ARG_PARAMS' was null" }

        SelectorMenuDarkComponent.inject(this, parcelable as SelectorMenuParams)

        val menuList = binding.menuList
        menuList.layoutManager = LinearLayoutManager(fragmentContext(this))
        val adapter = IQAdapterDelegate.adapterOf(SelectorMenuItemDelegate(this))
        menuList.adapter = adapter

        val params = viewModel.params
        // Example: items with ids 1, 2 and 3 and selectedId 2 mark only the second item as
        // selected. A selectedId that matches none marks nothing, and repeated matching ids are
        // all marked.
        val items = params.items.map { SelectorMenuItem(it, it.id == params.selectedId) }
        val data: LiveData<List<SelectorMenuItem>> = ConstantLiveData(items)
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        data.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    companion object {
        val TAG: String = SelectorMenuDarkFragment::class.java.name

        /**
         * The key must match the one onViewCreated reads, or opening the fragment fails at the
         * requireNotNull check.
         */
        fun navEntry(params: SelectorMenuParams): NavigatorEntry {
            val bundle = Bundle()
            bundle.putParcelable("ARG_PARAMS", params)
            return NavigatorEntry.from(SelectorMenuDarkFragment::class.java, bundle, TAG)
        }
    }
}
