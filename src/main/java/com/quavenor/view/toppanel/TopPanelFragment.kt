/*
 * Hosts one swappable panel controller in an empty frame. onViewCreated takes the activity-scoped
 * view model and observes its panel type. Each emission goes through show, which unbinds the old
 * controller, clears the frame, builds the controller for the type and inflates the layout its
 * base class needs. onDestroyView unbinds and drops both references.
 */
package com.quavenor.view.toppanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.quavenor.view.toppanel.model.TopPanelType
import databinding.ActionPanelBinding
import databinding.TopPanelBinding
import toppanel.BuyPanel
import toppanel.PositionCountPanel
import toppanel.PositionPanel
import toppanel.SellPanel
import toppanel.TopPanelBase
import toppanel.TopPanelController
import toppanel.TopPanelDelegate

/**
 * The panel above the chart. It shows the panel that [TopPanelViewModel.topPanelType] names, shared
 * with the trade room through the activity's view models, and swaps it when the type changes.
 */
class TopPanelFragment : Fragment() {

    lateinit var viewModel: TopPanelViewModel
        private set

    /**
     * Null before the first show and while the type is NONE.
     */
    private var controller: TopPanelController<*>? = null
    private var container: FrameLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).also { this.container = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(TopPanelViewModel::class.java)
        // A null type is shown as NONE.
        viewModel.topPanelType.observe(viewLifecycleOwner) { show(it ?: TopPanelType.NONE) }
    }

    private fun show(type: TopPanelType) {
        // A repeated type keeps the current panel: OPTION_ITEM followed by OPTION_ITEM rebuilds
        // nothing.
        if (controller?.type == type) return
        // The old controller is unbound before its views are removed.
        controller?.unbindView()
        val parent = container ?: return
        parent.removeAllViews()
        val inflater = LayoutInflater.from(parent.context)
        val next: TopPanelController<*>? = when (type) {
            TopPanelType.NONE -> null
            TopPanelType.OPTION_ITEM -> BuyPanel(this, viewModel, type)
            TopPanelType.OPTION_GROUP -> SellPanel(this, viewModel, type)
            TopPanelType.MARGIN_ITEM, TopPanelType.CFD_ITEM -> PositionCountPanel(this, viewModel, type)
            TopPanelType.MARGIN_GROUP, TopPanelType.CFD_GROUP -> PositionPanel(this, viewModel, type)
        }
        // TopPanelBase controllers get TopPanelBinding and TopPanelDelegate controllers get
        // ActionPanelBinding. Each is attached to the frame. NONE, or a controller of neither
        // class, leaves the frame empty.
        when (next) {
            is TopPanelBase -> next.bindView(TopPanelBinding.inflate(inflater, parent, true))
            is TopPanelDelegate -> next.bindView(ActionPanelBinding.inflate(inflater, parent, true))
        }
        controller = next
    }

    override fun onDestroyView() {
        controller?.unbindView()
        controller = null
        // With the frame cleared, a later show adds no views to it.
        container = null
        super.onDestroyView()
    }
}
