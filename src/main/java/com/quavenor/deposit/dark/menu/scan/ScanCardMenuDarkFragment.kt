/*
 * Shows a dark-styled menu with two scan choices, camera and NFC, and hands a chosen choice on to
 * the deposit selection once the menu closes. onViewCreated builds ScanCardComponent and takes the
 * view-model factory from it. It then obtains the view model and fills the list from its options.
 * navigationBack closes the menu first and then posts any pending item.
 */
package com.quavenor.deposit.dark.menu.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import basemenu.DarkMenuFragment
import bindings.CandleMapper
import com.braintreepayments.api.a0_2
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.ui.widget.MaxSizeFrameLayout
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapterDelegate
import com.quavenor.core.ui.widget.recyclerview.adapter.adapterOf
import com.quavenor.deposit.R
import com.quavenor.deposit.card.ScanViewModel
import livedata.ConstantLiveData
import navigator.FragmentNavigator
import navsupport.FragmentNavigatorSource
import providers.InstanceSource
import scancard.ScanCardItemDelegate
import scancard.ScanCardMenuItem
import scancard.ScanCardViewModel
import scancard.ScanCardViewModelFactory
import uiext.fragmentContext

class ScanCardMenuDarkFragment : DarkMenuFragment<CandleMapper>() {
    private val presenter: FragmentNavigator by lazy(FragmentNavigatorSource(this, 2))

    lateinit var viewModel: ScanCardViewModel

    // Forwarded to the deposit selection once the menu has been closed
    var pendingScanItem: ScanViewModel.ScanItem? = null

    /**
     * postValue delivers on the main thread later. Clearing the field afterwards means a second
     * back call posts nothing.
     */
    override fun navigationBack() {
        presenter.close()
        pendingScanItem?.let {
            viewModel.depositSelectionViewModel.scanItemRelay.postValue(it)
            pendingScanItem = null
        }
    }

    /**
     * Reuses the selector menu layout, inflated from the container's context with no parent and
     * not attached.
     */
    override fun createBinding(container: MaxSizeFrameLayout): ViewDataBinding {
        val inflater = LayoutInflater.from(container.context)
        return DataBindingUtil.inflate<CandleMapper>(inflater, R.layout.frgmt_selector_menu, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both casts rely on what create stores; a component or provider of another type fails
        // here with ClassCastException.
        val component = ScanCardComponent.create(this) as a0_2
        val factory = (component.b as InstanceSource<*>).get() as ScanCardViewModelFactory
        // The store keeps the first view model it creates, so later calls on the same store reuse
        // it and the factory is not called again.
        viewModel = ViewModelProvider(viewModelStore, factory)[ScanCardViewModel::class.java]

        val menuList = binding.menuList
        menuList.layoutManager = LinearLayoutManager(fragmentContext(this))
        val adapter = IQAdapterDelegate.adapterOf(ScanCardItemDelegate(this))
        menuList.adapter = adapter

        val options = viewModel.options
        // The list order, camera then NFC, is the order shown, and each entry takes its own flag
        // from options.
        val items = listOf(
            ScanCardMenuItem(
                ScanViewModel.ScanItem.CAMERA,
                R.drawable.ic_scan_card,
                options.camera
            ),
            ScanCardMenuItem(
                ScanViewModel.ScanItem.NFC,
                R.drawable.ic_scan_nfc,
                options.nfc
            )
        )

        val data: LiveData<List<ScanCardMenuItem>> = ConstantLiveData(items)
        data.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    companion object {
        val TAG: String = ScanCardMenuDarkFragment::class.java.name

        /**
         * No arguments are passed; unlike the selector menu, this fragment reads none.
         */
        fun getNavigatorEntry(): NavigatorEntry =
            NavigatorEntry.from(ScanCardMenuDarkFragment::class.java, null, TAG)
    }
}
