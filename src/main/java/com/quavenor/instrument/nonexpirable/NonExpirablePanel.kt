/*
 * Shows the call and put buttons for an instrument screen and feeds them panel state for the
 * selected asset. bindViews looks up the required child views, sets up their look and a shared
 * click listener, and keeps the result in binding. Each updateAsset call first detaches the
 * previous LiveData observer and cancels the previous subscription, then builds a new pipeline.
 * That pipeline zips one quote, one balance and one amounts value into a first state, then follows
 * with live combined updates, restriction changes and view-model updates. These are folded into
 * the stored last state, filtered, de-duplicated and written to a LiveData that the fragment's
 * view lifecycle observes. openConfirmation picks a confirmation screen by instrument type.
 */
package com.quavenor.instrument.nonexpirable

import A7.StateCheckAdapter
import A7.StateCheckLambda
import Be.NonExpirableButtonsBinding
import Ce.QuoteSwitchFunction
import Ce.QuoteSwitchLambda
import Ce.observeInstrumentsForAsset
import Ci.ErrorConsumer
import Ci.ValueConsumer
import io.reactivex.internal.functions.ObjectHelper
import Dd.FragmentHost
import Ef.SubscriptionErrorLambda
import Fi.SettingsMapFunction
import Fi.SettingsMapLambda
import I4.ClickListenerDelegate
import Tg.DetailsTarget
import V5.HostViewModelProvider
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBindings
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.Zip3Function
import com.quavenor.core.ui.ViewAnimations
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.confirmation.binary.BinaryConfirmationFragment
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationFragment
import com.quavenor.instrument.confirmation.forex.ForexConfirmationFragment
import com.quavenor.instrument.confirmation.fx.FxConfirmationFragment
import com.quavenor.new_year_theme.snowfall.LiveDataSetter
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.internal.subscriptions.SubscriptionHelper
import java.util.UUID
import app.instrument.bind.ButtonBackgrounds
import qe.CombineLatestFunction
import qe.InitialStateCombiner
import qe.PanelObserver
import qe.ScanAccumulator
import qe.ScanFunction
import qe.StateCombiner
import io.reactivex.Flowable
import io.reactivex.Single

class NonExpirablePanel(
    host: InstrumentFragment
) : FragmentHost(5, host, 2131625072) {

    /**
     * Stays null until bindViews finds every required child view.
     */
    @JvmField
    var binding: NonExpirableButtonsBinding? = null
    /**
     * Kept so the next updateAsset call can detach observer from the LiveData of the previous
     * asset.
     */
    @JvmField
    var dataLiveData: MutableLiveData<NonExpirableViewModel.Data>? = null

    /**
     * Created on first access; openConfirmation also reads its asset to build an error message.
     */
    val viewModel: NonExpirableViewModel by lazy(HostViewModelProvider(host, 1))

    /**
     * The same instance is reused across updateAsset calls, so removeObserver on the old LiveData
     * detaches exactly the observer added earlier.
     */
    @JvmField
    val observer = PanelObserver(this, 0)
    /**
     * One listener serves both buttons, so it has to tell them apart by the clicked view.
     */
    @JvmField
    val clickListener = ClickListenerDelegate(this, 1)

    /**
     * Looks up views in a fixed order while id keeps the ID of the current lookup. If btnCall is
     * found but btnPut is not, id still holds the btnPut ID when control falls through to the
     * throw below, so the message names the first missing view.
     */
    override fun bindViews(view: View) {
        var id = 2131427820
        val btnCall: ConstraintLayout? = ViewBindings.findChildViewById(view, id)
        if (btnCall != null) {
            id = 2131427856
            val btnPut: ConstraintLayout? = ViewBindings.findChildViewById(view, id)
            if (btnPut != null) {
                id = 2131427948
                // This result is discarded, but the view must still exist or binding fails.
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = 2131427953
                    val callButtonTitle: TextView? = ViewBindings.findChildViewById(view, id)
                    if (callButtonTitle != null) {
                        id = 2131427962
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            // Assumes the view passed in is itself a ConstraintLayout; any other
                            // type throws ClassCastException here.
                            val root = view as ConstraintLayout
                            id = 2131430569
                            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                                id = 2131430573
                                val putButtonTitle: TextView? = ViewBindings.findChildViewById(view, id)
                                if (putButtonTitle != null) {
                                    id = 2131430581
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        val newBinding = NonExpirableButtonsBinding(
                                            root,
                                            btnCall,
                                            btnPut,
                                            callButtonTitle,
                                            putButtonTitle
                                        )
                                        val context = root.context
                                        //appearance
                                        ViewAnimations.applyPressAnimation(btnPut, 0.5f, null)
                                        ViewAnimations.applyPressAnimation(btnCall, 0.5f, null)
                                        btnPut.background = ButtonBackgrounds.create(context, false)
                                        btnCall.background = ButtonBackgrounds.create(context, true)
                                        //clicks
                                        btnPut.setOnClickListener(clickListener)
                                        btnCall.setOnClickListener(clickListener)
                                        // Assigned only after both listeners are attached; a
                                        // failed lookup leaves binding untouched.
                                        binding = newBinding
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun updateAsset(asset: Asset, instrumentId: UUID) {
        viewModel.asset = asset

        // Without this step the old LiveData would keep driving the panel after the asset changes.
        dataLiveData?.removeObserver(observer)

        val model = viewModel
        // Cancels the previous pipeline so two subscriptions never write state for different
        // assets.
        model.subscription?.let { SubscriptionHelper.cancel(it) }
        // Seeds the scan below; on the first call a new Data(0) is created and stored so later
        // calls reuse it.
        var state = model.lastState.get()
        if (state == null) {
            state = NonExpirableViewModel.Data(0)
            model.lastState.set(state)
        }
        val data = MutableLiveData<NonExpirableViewModel.Data>()
        // Only CFD, forex and crypto are accepted; other types throw after the old observer and
        // subscription have already been torn down.
        when (asset.instrumentType) {
            InstrumentType.CFD_INSTRUMENT, InstrumentType.FOREX_INSTRUMENT, InstrumentType.CRYPTO_INSTRUMENT -> {
                // The registry builds the repository once, on first access.
                val repository = NonExpirableRegistry.instance.value
                val instruments = repository.instruments
                val quotes = observeInstrumentsForAsset(instruments, instrumentId, asset)
                    .switchMap(QuoteSwitchFunction(QuoteSwitchLambda(repository, 13), 10))
                // Takes only the first quote. Because the default is null, the Single errors if
                // the source completes without emitting.
                val firstQuote = FlowableElementAtSingle(quotes, 0, null)
                val balanceMediator = repository.balanceMediator
                val scheduler = RxSchedulers.background
                val firstBalance = FlowableElementAtSingle(balanceMediator.observeBalance().observeOn(scheduler), 0, null)
                val amountTools = repository.amountTools
                val firstAmounts = FlowableElementAtSingle(amountTools.observeAmounts().observeOn(scheduler), 0, null)
                // first emission: one value of each source zipped together
                val initialState = Single.zip(
                    firstQuote,
                    firstBalance,
                    firstAmounts,
                    Zip3Function(InitialStateCombiner(repository, asset))
                ).toFlowable()
                // A second, separate quote stream carries the ongoing updates after the first
                // zipped state.
                val quoteUpdates = observeInstrumentsForAsset(instruments, instrumentId, asset)
                    .switchMap(QuoteSwitchFunction(QuoteSwitchLambda(repository, 13), 10))
                // Emits nothing until all three sources have emitted, then emits on every change
                // of any of them.
                val stateUpdates = Flowable.combineLatest(
                    quoteUpdates,
                    balanceMediator.observeBalance().observeOn(scheduler),
                    amountTools.observeAmounts().observeOn(scheduler),
                    CombineLatestFunction(StateCombiner(repository, asset))
                )
                // A Single completes after one item, so concat delivers the zipped state first and
                // only then subscribes to the live updates.
                val states = Flowable.concat(initialState, stateUpdates)
                val restrictionStates = repository.restrictions.observeChanges()
                    .map(SettingsMapFunction(SettingsMapLambda(15), 11))
                val merged = Flowable.merge(states, restrictionStates)
                // Changes pushed through the view model's updates are also switched to the
                // background scheduler.
                val allChanges = Flowable.merge(merged, model.updates.observeOn(scheduler))
                // RxJava scan emits the seed state first, then folds each incoming change into the
                // accumulated state.
                val scanned = allChanges.scan(state, ScanFunction(ScanAccumulator()))
                val checked = scanned.filter(StateCheckAdapter(StateCheckLambda(14), 16))
                // Drops a state that equals the one just before it, and moves subscription to the
                // sources onto the background scheduler.
                val flow = FlowableDistinctUntilChanged(checked, Functions.identity(), ObjectHelper.equalsPredicate()).subscribeOn(scheduler)
                // Stored on the model so the next updateAsset can cancel it. Values go to
                // LiveDataSetter with the model and the LiveData; errors go to
                // SubscriptionErrorLambda along with the instrument ID and asset.
                model.subscription = flow.subscribe(
                    ValueConsumer(LiveDataSetter(1, model, data), 8),
                    ErrorConsumer(SubscriptionErrorLambda(2, instrumentId, asset), 5)
                ) as LambdaSubscriber<*>
                dataLiveData = data
                // Tied to the fragment's view lifecycle, so delivery stops when that view is
                // destroyed.
                data.observe(fragment.viewLifecycleOwner, observer)
            }

            else -> throw IllegalArgumentException("Unsupported active: $asset")
        }
    }

    companion object {

        @JvmStatic
        fun openConfirmation(panel: NonExpirablePanel, type: InstrumentType) {
            val entry: NavigatorEntry = when (type) {
                InstrumentType.TURBO_INSTRUMENT,
                InstrumentType.BINARY_INSTRUMENT -> BinaryConfirmationFragment.getNavigatorEntry()

                InstrumentType.DIGITAL_INSTRUMENT -> DigitalConfirmationFragment.getNavigatorEntry()

                InstrumentType.FX_INSTRUMENT -> FxConfirmationFragment.getNavigatorEntry()

                InstrumentType.FOREX_INSTRUMENT,
                InstrumentType.CFD_INSTRUMENT,
                InstrumentType.CRYPTO_INSTRUMENT -> ForexConfirmationFragment.getNavigatorEntry()

                else -> throw IllegalArgumentException(
                    "Wrong instrument type ${panel.viewModel.asset?.instrumentType}"
                )
            }

            // The entry is prepared before the check and the open.
            entry.prepare()
            val source = panel.fragment
            CoreServices.checkInitialized()
            val target = DetailsTarget
            // Skips opening when the same entry is already showing, so repeated clicks do not
            // stack screens.
            if (!target.isShowing(source, entry)) {
                target.open(source, entry)
            }
        }
    }
}
