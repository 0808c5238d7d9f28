package com.quavenor.instrument

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.trading.TradingMicroService
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.fragment.rightpanel.RightPanelDelegateFactory
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.closed.ClosedAssetViewHolder
import com.quavenor.instrument.delegates.DelegateFactory
import com.quavenor.instrument.marginal.isolated.IsolatedMarginDelegate
import io.reactivex.disposables.Disposable

/**
 * The trade room's panel of the current instrument; its deal panels open their dialogs over it.
 * It follows the selected tab of [TabHelper]: for the tab's asset, [delegateFactory] makes the
 * right panel ([delegate]), which is shown in this fragment's view and bound to the tab's
 * instrument. A closed asset (disabled, suspended or out of its sessions) shows the closed-asset
 * card ([ClosedAssetViewHolder]) instead; the server's changes of the shown asset show its panel again.
 */
open class InstrumentFragment : Fragment() {

    /** Makes the right panel of each asset shown. */
    val delegateFactory: DelegateFactory = RightPanelDelegateFactory()

    /** The right panel shown now; null until a tab with an asset is selected. */
    var delegate: host.FragmentHost? = null
        private set

    /** The tab whose instrument [delegate] shows. */
    private var shownKey: String? = null

    private var container: FrameLayout? = null

    private var tabsSubscription: Disposable? = null

    private var assetSubscription: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).also {
            it.id = CONTAINER_ID
            this.container = it
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The panel is made again whenever another tab is selected.
        tabsSubscription = TabHelper.getInstance().indexSubject
            .observeOn(RxSchedulers.main)
            .subscribe({ show(TabHelper.getInstance().currentTab) }, {})
        show(TabHelper.getInstance().currentTab)
    }

    override fun onDestroyView() {
        tabsSubscription?.dispose()
        tabsSubscription = null
        assetSubscription?.dispose()
        assetSubscription = null
        (delegate as? delegates.FragmentHost)?.onUnbind()
        delegate = null
        shownKey = null
        container = null
        super.onDestroyView()
    }

    /** Shows the right panel of the asset of [tab]; nothing changes while its instrument is shown. */
    fun show(tab: TabHelper.Tab?) {
        val asset = tab?.asset ?: return
        val parent = container ?: return
        if (tab.key == shownKey) return
        (delegate as? delegates.FragmentHost)?.onUnbind()
        // An asset that the server lists on isolated margin gets the isolated margin panel (type 18).
        val state = InstrumentViewModel.State.Instrument(if (asset.isIsolated) 18 else 0, asset, null, InstrumentViewModel.delegateIdOf(asset.instrumentType))
        val made = if (asset.isEnabled(CoreServices.clock().now())) delegateFactory.createDelegate(this, state) else ClosedAssetViewHolder(this)
        // The default panel of an asset without expiration is its non-expirable deal panel.
        val next = (made as? panel.DefaultRightPanelDelegate)?.nonExpirable ?: made
        if (next is PanelFragmentHost) {
            // A panel that is a fragment of its own (the margin panel stays while margin assets follow one another).
            if (!next.panel.isAdded) {
                parent.removeAllViews()
                childFragmentManager.beginTransaction().replace(CONTAINER_ID, next.panel).commitNowAllowingStateLoss()
            }
        } else {
            childFragmentManager.fragments.forEach {
                childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
            }
            parent.removeAllViews()
            if (next is delegates.FragmentHost) {
                // The isolated margin panel composes its content into a ComposeView of its own.
                val panelView = if (next is IsolatedMarginDelegate) ComposeView(parent.context) else layoutInflater.inflate(next.layoutRes, parent, false)
                parent.addView(panelView)
                next.initView(panelView)
                next.onBind(asset, tab.instrumentId)
            }
        }
        delegate = next
        shownKey = tab.key
        followAsset(tab, asset)
    }

    /**
     * Follows the server's changes of the asset list of [asset]'s type ("underlying-list-changed"):
     * once [asset] closes or opens again, or goes to or from isolated margin, [tab] takes the changed
     * asset and its panel is made again.
     */
    private fun followAsset(tab: TabHelper.Tab, asset: Asset) {
        assetSubscription?.dispose()
        val ms = TradingMicroService.getMs(asset.instrumentType)
        val isOpen = { it: Asset -> it.isEnabled(CoreServices.clock().now()) }
        assetSubscription = CoreServices.events().event(TradingMicroService.Assets::class.java, "underlying-list-changed")
            .version(ms.eventVersion).param(ms.name, "type").build()
            .concatMapIterable { assets ->
                assets.filter { it.assetId == asset.assetId && it.instrumentType == asset.instrumentType && (isOpen(it) != isOpen(asset) || it.isIsolated != asset.isIsolated) }
            }
            .observeOn(RxSchedulers.main)
            .subscribe({ changed ->
                TabHelper.Tab.refresh(tab, true, changed)
                shownKey = null
                if (TabHelper.getInstance().currentTab === tab) show(tab)
            }, {})
    }

    /** A right panel that is a fragment of its own ([panel]), shown in the container as a child fragment. */
    interface PanelFragmentHost : host.FragmentHost {
        val panel: Fragment
    }

    companion object {
        const val TAG = "InstrumentFragment"

        /** The id of the view the right panel is shown in. */
        @JvmField
        val CONTAINER_ID: Int = com.quavenor.R.id.right_panel_container
    }
}
