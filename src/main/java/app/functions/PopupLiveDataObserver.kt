/*
 * Runs one of four behaviours, chosen by `kind` at construction. `target` and `argument` are cast
 * to different types in each branch. Kind 0 tests whether a live digital deal matches the params'
 * active id. Kind 1 asks a deposit router to open the bonus-failed flow. Kind 2 handles
 * trade-restriction data: it either posts a KYC restriction to the view model or starts an Rx
 * chain that opens a deal, and it hands that chain's disposable to the view model's `autoDispose`.
 * Any other kind builds and returns a KYC trade-restriction dialog.
 */
package app.functions

import android.content.res.Resources
import android.os.Bundle
import androidx.compose.ui.graphics.F0_2
import app.account.TradeRestrictionData
import app.binding.MultiDispatcher
import app.callbacks2.FunctionAdapter2
import app.callbacks4.IndexedBinaryFunction
import app.callbacks4.SingleMapperAdapter
import app.callbacks5.IndexedRegistrationConsumer
import app.callbacks7.CallbackAdapter
import app.functions8.ForwardingCallback
import app.compose.LambdaFunction
import app.deposit.billing.SwitchFunction
import app.aldafen.SwitchLambda
import app.functions9.SwitchFunction1
import app.kycdialog.ActionButton
import app.kycdialog.DialogContent
import app.kycdialog.LabelButton
import app.pelnera.params.LiveDealParams
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.billing.response.PayResponse
import com.quavenor.core.microservices.pelnera.response.digital.LiveDealDigital
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.prepareFlowable
import com.quavenor.deposit.DepositParams
import com.quavenor.deposit.DepositRouter
import com.quavenor.dialogs.SimpleDialog
import com.quavenor.dialogs.kycrestriction.KycTradeRestrictionDialog
import com.quavenor.instrument.invest.InvestRightPanelViewModel
import com.quavenor.instrument.invest.usecase.DealStateUseCase
import com.quavenor.popups_api.KycTradeRestrictionPopup
import invest.deal.OpenDealMapper
import invest.deal.PipelineMapper
import invest.deal.PositionQuantityAction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.internal.operators.maybe.MaybeFlatMapSingle
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.rxkotlin.subscribeBy

/**
 * The casts on `target` and `argument` are made only inside `invoke`. An instance built with a
 * `kind` that does not fit its values fails with ClassCastException only when it is invoked.
 */
class PopupLiveDataObserver(val kind: Int, val target: Any?, val argument: Any?) : (Any?) -> Any? {

    /**
     * The return type depends on the branch: kind 0 returns a Boolean, kind 1 returns whatever
     * `openBonusFailed` returns, kind 2 returns Unit, and every other kind returns the dialog.
     */
    override fun invoke(p1: Any?): Any? {
        val mode = this.kind
        if (mode == 0) {
            val digital = p1 as LiveDealDigital
            // Both checks must hold. The instrument-type check depends only on `argument`, so if
            // `argument` is any other type, every deal is rejected whatever its active id.
            return digital.activeId == (this.target as LiveDealParams).activeId &&
                    InstrumentType.DIGITAL_INSTRUMENT == this.argument as InstrumentType
        }
        if (mode == 1) {
            val router = p1 as DepositRouter
            return router.openBonusFailed(this.target as PayResponse, this.argument as DepositParams)
        }
        if (mode == 2) {
            val restriction = (p1 as TradeRestrictionData).restriction
            val viewModel = this.target as InvestRightPanelViewModel
            // A restriction that covers invest instruments is shown instead of opening the deal
            if (restriction != null) {
                val instrumentTypes = restriction.instrumentTypes()
                // A null list of instrument types counts as covering all instruments. For example,
                // a restriction listing only DIGITAL_INSTRUMENT does not block here, so control
                // falls through to opening the deal.
                if (instrumentTypes == null || instrumentTypes.contains(InstrumentType.INVEST_INSTRUMENT)) {
                    val restrictionData = viewModel.kycRestrictionMapper.map(restriction)
                    viewModel.kycRestrictionLiveData.postValue(restrictionData)
                    return Unit
                }
            }
            var openedDisposable: Disposable? = null
            // The feature flag chooses between the margin-deal path and the quantity-driven path
            // below. Each path posts the START animation state only when it actually starts a
            // chain.
            if (viewModel.featureFlags.isEnabled()) {
                val data = this.argument as InvestRightPanelViewModel.PanelData
                val deals = viewModel.marginDealUseCase
                val navigator = viewModel.navigator
                // If `canOpenDeal` returns false or `instrumentData` is null, `openedDisposable`
                // stays null. No animation is posted, no chain starts, and a no-op disposable is
                // registered instead.
                if (deals.canOpenDeal(data, navigator, true)) {
                    val instrumentData = data.instrumentData
                    if (instrumentData != null) {
                        deals.dealState.animationState.postValue(DealStateUseCase.DealAnimationState.START)
                        val disposables = CompositeDisposable()
                        val balance = deals.balanceMediator.marginalBalance()
                        val firstBalance = F0_2.a(balance, balance)
                        // The same CompositeDisposable is passed to the mapper and later returned.
                        // Anything the mapper adds to it is therefore disposed together with the
                        // outer subscription.
                        val openDealMapper = OpenDealMapper(data, deals, instrumentData, navigator, disposables)
                        val mapperAdapter = SingleMapperAdapter(openDealMapper, 5)
                        val flatMap = SingleFlatMap(firstBalance, mapperAdapter)
                        val switchFunction = SwitchFunction(deals, 1)
                        val consumer = IndexedRegistrationConsumer(switchFunction, 3)
                        // The doOnError consumer runs as a side effect before the error reaches
                        // `subscribeBy`'s onError. Subscription happens on the background
                        // scheduler.
                        val subscribed = io.reactivex.internal.operators.single.SingleDoOnError(flatMap, consumer)
                            .subscribeOn(RxSchedulers.background)
                        val onError = IndexedBinaryFunction(2, navigator, deals)
                        val onSuccess = CallbackAdapter(5)
                        disposables.add(subscribed.subscribeBy(onError as (Throwable) -> Unit, onSuccess))
                        openedDisposable = disposables
                    }
                }
                val disposable = openedDisposable ?: EmptyDisposable.INSTANCE

                viewModel.autoDispose(disposable)
                return Unit
            }
            val data = this.argument as InvestRightPanelViewModel.PanelData
            val dealUseCase = viewModel.dealUseCase
            val navigator = viewModel.navigator
            dealUseCase.dealState.animationState.postValue(DealStateUseCase.DealAnimationState.START)
            // Each new quantity emission switches to a fresh inner publisher, so only the latest
            // quantity's pipeline is followed.
            val changes = dealUseCase.quantityProvider.changes
            val pipelineMapper = PipelineMapper(0)
            val switchMapper = FunctionAdapter2(pipelineMapper, 6)
            val switched = changes.switchMap(switchMapper as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>)
            val prepared = prepareFlowable(switched)
            // Element 0 with no default value turns the stream into a Single. If the stream
            // completes empty, it signals NoSuchElementException to the error handler.
            val firstElement = io.reactivex.internal.operators.flowable.FlowableElementAtSingle(prepared, 0, null)
            val quantityAction = PositionQuantityAction(dealUseCase, data, navigator)
            val forwardingCallback = ForwardingCallback(quantityAction, 4)
            // If the predicate rejects the first element, the Maybe completes empty.
            // MaybeFlatMapSingle then turns that into a NoSuchElementException, which reaches
            // `onError` below.
            val filtered = io.reactivex.internal.operators.maybe.MaybeFilterSingle(firstElement, forwardingCallback as io.reactivex.functions.Predicate<Any>)
            val switchLambda = SwitchLambda(3, data, dealUseCase)
            val dispatcher = MultiDispatcher(switchLambda, 8)
            val single = MaybeFlatMapSingle(filtered, dispatcher as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>)
            val onError = SwitchFunction1(dealUseCase, 6)
            val onSuccess = LambdaFunction(dealUseCase, 7)
            val subscription = single.subscribeBy(onError as (Throwable) -> Unit, onSuccess as (Any) -> Unit)
            // Unlike the margin path, this chain sets no `subscribeOn`; it is only tied to the
            // view model's lifecycle.
            viewModel.autoDispose(subscription)
            return Unit
        }
        // Reached for every `kind` other than 0, 1 or 2. Here `target` must be the popup and
        // `argument` must be Resources.
        val popup = this.target as KycTradeRestrictionPopup
        val requirementAction = popup.requirementAction
        val dialog = KycTradeRestrictionDialog()
        val bundle = Bundle()
        // The popup is stored as a parcelable under the key "popup", so the dialog can recover it
        // from its arguments after being recreated.
        bundle.putParcelable("popup", popup)
        dialog.arguments = bundle
        val title = requirementAction.title()
        val subtitle = requirementAction.subtitle()
        val description = requirementAction.description()
        val dialogCompanion = SimpleDialog.Companion
        // Copies the dark theme and carries its highlight colour into the copy.
        val theme = SimpleDialog.Theme.copyOf(
            dialogCompanion.THEME_DARK, 0, 0, 0, 0, dialogCompanion.THEME_DARK.highlightColor, 1535
        )
        val resources = this.argument as Resources
        val labelText = resources.getString(2132083110)
        val labelButton = LabelButton(labelText)
        var buttonText = requirementAction.buttonText()
        // A string resource is used when the requirement action supplies no button text of its
        // own.
        if (buttonText == null) {
            buttonText = resources.getString(2132086342)
        }
        val actionButton = ActionButton(buttonText, dialog, requirementAction)
        dialog.content = DialogContent(title, subtitle, description, labelButton, actionButton, theme)
        return dialog
    }
}
