/*
 * Shows a card for an asset in a closed phase. bindView finds the icon and two text views, wraps
 * them in a ClosedAssetBinding, and makes a tap on the card open a dark SimpleDialog built from
 * title and subtitle with one button whose text comes from a string resource. bindAsset builds a
 * LiveData of ClosedViewModel.State from the asset's default candle stream and attaches the shared
 * popup observer to it on the fragment's lifecycle. The LiveData is kept per asset, so binding the
 * same asset again reuses it, while a different asset gets a new stream.
 */
package com.quavenor.instrument.closed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.viewbinding.ViewBindings
import bindings.ClosedAssetBinding
import builders.ClosedStateMapper
import com.quavenor.core.microservices.quotes.response.AssetPhase
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.onErrorReturnWith
import com.quavenor.core.ui.enhanceBackgroundOnTouch
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.dialogs.SimpleDialog
import com.quavenor.instrument.InstrumentFragment
import com.jumio.defaultui.view.n_2
import app.lambda.DebouncedClickListener
import dialogparams.DialogButton
import dialogparams.DialogParams
import fallbacks.ClosedStateFallback
import holders.FragmentHost
import observers.PopupLiveDataObserver
import app.dispatch.QuotesSource
import invest.deal.PipelineMapper
import java.util.UUID

class ClosedAssetViewHolder(host: InstrumentFragment) : FragmentHost(1, host, 2131625065) {
    var asset: Asset? = null
    var assetPhase: AssetPhase? = null

    var title: String? = null
    var subtitle: String? = null

    var binding: ClosedAssetBinding? = null

    var stateLiveData: LiveData<ClosedViewModel.State>? = null

    var labelLiveData: LiveData<String>? = null

    val viewModel: ClosedViewModel = ClosedViewModel.get(host)

    val observer = PopupLiveDataObserver(1, this, host)

    val labelObserver = n_2(this, 1)

    override fun bindView(view: View) {
        // Looks up the card views the way a generated view binding does
        val layout = view as ConstraintLayout
        // The lookups are nested so that id always holds the last ID tried, and the exception
        // names the first missing view. For example, if the icon is found but the title view is
        // not, id is 2131428163 when the exception is thrown.
        var id = 2131428161
        val icon = ViewBindings.findChildViewById<ImageView>(view, 2131428161)
        if (icon != null) {
            id = 2131428163
            val titleView = ViewBindings.findChildViewById<TextView>(view, 2131428163)
            if (titleView != null) {
                id = 2131428164
                val subtitleView = ViewBindings.findChildViewById<TextView>(view, 2131428164)
                if (subtitleView != null) {
                    val closedBinding = ClosedAssetBinding(icon, titleView, subtitleView, layout, layout)
                    layout.enhanceBackgroundOnTouch(0.5f, null)
                    layout.setOnClickListener(object : DebouncedClickListener(0) {
                        // title and subtitle are read when the card is tapped, not when it is
                        // bound, so any later change to those fields shows up in the dialog.
                        override fun onDebouncedClick(v: View) {
                            val theme = SimpleDialog.THEME_DARK
                            val okText = fragment.resources.getString(2132085052)
                            val entry = SimpleDialog.navEntry(
                                DialogParams(title, subtitle, DialogButton(okText), theme)
                            )
                            IDialogRouter.getInstance().route(fragment, entry, null)
                        }
                    })
                    // binding is assigned only after all three views are found; if any lookup
                    // fails, the exception is thrown and binding keeps its previous value.
                    binding = closedBinding
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun bindAsset(asset: Asset, instrumentId: UUID) {
        // Detach first so the observer is never registered twice on the same LiveData, and so a
        // previous asset's stream stops feeding it.
        stateLiveData?.removeObserver(observer)

        var liveData = stateLiveData
        // A new stream is built when none exists yet or when the asset differs by equals;
        // otherwise the cached LiveData is reused.
        if (liveData == null || asset != this.asset) {
            // distinctUntilChanged drops consecutive equal values from the PipelineMapper step, so
            // ClosedStateMapper runs only when that value changes. Errors are passed to
            // onErrorReturnWith together with a ClosedStateFallback for this asset.
            val states = QuotesSource.observeCandlesDefault(asset.assetId)
                .map(PipelineMapper(6))
                .distinctUntilChanged()
                .map(ClosedStateMapper(asset, 9))
                .subscribeOn(RxSchedulers.ioScheduler)
                .onErrorReturnWith(ClosedStateFallback(asset, 3))
            liveData = LiveDataReactiveStreams.fromPublisher(states)
            this.stateLiveData = liveData
            this.asset = asset
        }

        // The fragment is the lifecycle owner, so LiveData delivers states only while the fragment
        // is started and removes the observer when the fragment is destroyed.
        liveData.observe(fragment, observer)
    }
}
