package com.quavenor.signals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.insurance.SwitchSupplier0
import app.ui.actions.ViewModelAction
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.widget.window.OptionsWindow
import com.quavenor.fragment.leftpanel.LeftPanelViewModel
import com.quavenor.hor.managers.tab.TabHelper
import signals.SignalItem
import signals.SignalTitleItem

/** The list of price movement signals, filtered by [SignalsViewModel]. */
class SignalsFragment : IQFragment() {

    /** The screen's model, kept in the fragment's store. */
    val viewModel: SignalsViewModel by lazy { ViewModelProvider(this).get(SignalsViewModel::class.java) }

    /** The list of the signals' rows; a tap on a signal shows it (the left panel's kind-12 action). */
    lateinit var adapter: SignalsAdapter
        private set

    /** The window of the filters (first-commit SwitchSupplier0 kind 2), built at the first tap on the list's title. */
    val filterWindow: OptionsWindow by lazy { SwitchSupplier0(this, 2)() as OptionsWindow }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = SignalsAdapter(ViewModelAction(LeftPanelViewModel[requireActivity()], 12)) { filterWindow.show(it) }
        return RecyclerView(requireContext()).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observe(viewLifecycleOwner) { state: SignalsViewState -> adapter.items = listOf(SignalTitleItem(state.filter.name)) + state.items }
    }

    companion object {
        /** The signal last asked to be shown; the chart draws it over its asset. */
        @JvmField
        val shownSignal = MutableLiveData<SignalItem>()

        /** Opens the signal's asset in a selected tab and asks the chart to show [signal]. */
        @JvmStatic
        fun showSignal(signal: SignalItem) {
            TabHelper.getInstance().openAsset(signal.asset, true)
            shownSignal.postValue(signal)
        }
    }
}
