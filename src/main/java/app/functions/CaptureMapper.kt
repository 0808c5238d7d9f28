/*
 * Packs many unrelated one-argument callbacks into one Function1 class and picks the branch from
 * the integer kind fixed at construction. Each branch casts the captured value and the call
 * argument to the types it expects. It then either returns a derived value (a Boolean, a model, a
 * Flowable, a filtered list, a stream) or acts on the captured object and returns Unit. No state
 * is kept between calls beyond the two constructor fields, so the caller must pair each kind with
 * a captured value and an argument of matching types, or the casts throw ClassCastException.
 */
package app.functions

import adapters.AssetsMapper
import adapters.FunctionAdapter
import app.pelnera.params.LiveDealParams
import assets.AssetFormatter
import com.quavenor.assets.horizontal.model.AssetModelImpl
import com.quavenor.core.analytics.entry_source.DepositOpenedSource
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.microservices.pelnera.response.fx.LiveDealFx
import com.quavenor.core.microservices.trading.response.commision.TradingCommission
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.microservices.trading.response.margin.MarginUnderlyingResult
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.dark.cashout.presentation.CashoutRouter
import com.quavenor.fragment.rightpanel.cfd.MultiplierFragment
import com.quavenor.fragment.rightpanel.cfd.MultiplierPanelDelegate
import com.quavenor.fragment.rightpanel.margin.MarginPanelDelegate
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginAssetConfirmationViewModel
import com.quavenor.instruments.Instrument
import com.quavenor.kyc.questionnaire.GovernanceViewStatus
import com.quavenor.kyc.questionnaire.QuestionnaireSelectionHost
import com.quavenor.kyc.selection.SupportedDocProvider
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import com.quavenor.promo_centre.ui.info.PromoCentreInfoViewModel
import com.quavenor.promocode.data.requests.models.PromoCodeDetails
import com.quavenor.tpsl.MarginTpslViewInMoney
import com.quavenor.tpsl.TpslTip
import com.quavenor.welcome.sybefen.VerifyAuthFragment
import comparison.Comparer
import converters.MapFunction
import details.ResultModel2
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import kyc.steps.DocumentStepData
import placeorder.PlaceOrderViewModel
import app.dispatch.QuotesSource
import selectors.AssetSelector
import ui.dispatch.DispatchingActionRunnable
import util.StringFormatter
import app.lambda.ViewUtils
import io.reactivex.Flowable
import io.reactivex.SingleEmitter
import java.util.concurrent.TimeUnit

/** Function whose behaviour is chosen by [kind], working on the [captured] value. */
class CaptureMapper(@JvmField val captured: Any?, @JvmField val kind: Int) : Function1<Any?, Any> {

    /**
     * Any kind outside 0 to 15 falls to the final branch, which treats captured as a
     * MarginPanelDelegate and refreshes it.
     */
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                val fx = arg as LiveDealFx
                val params = captured as LiveDealParams
                // A deal matches only when both activeId and type equal those of the params;
                // matching on just one of them yields false.
                fx.activeId == params.activeId && fx.type == params.type
            }
            1 -> {
                val asset = (arg as OpenDetailsStreams.PortfolioDetailsData).asset
                // The result model holds three values in order: the asset image, then the title
                // and subtitle that AssetFormatter derives from the same asset.
                ResultModel2(
                    asset.image,
                    AssetFormatter.title(asset),
                    AssetFormatter.subtitle(asset)
                )
            }
            2 -> {
                // A null code is ignored, so nothing is written into the field and no runnable is
                // posted; Unit is returned either way.
                val code = arg as String?
                if (code != null) {
                    val fragment = captured as VerifyAuthFragment
                    val editText = fragment.binding.editText
                    editText.setText(code)
                    // View.post queues the runnable on the view's message queue, so it runs after
                    // setText has taken effect rather than inside this call.
                    editText.post(DispatchingActionRunnable(fragment, 2))
                }
                Unit
            }
            3 -> {
                val balanceId: Long = (arg as BalanceData).balance.id
                // A balance id of -1 short-circuits to a Flowable that emits a single empty list,
                // without touching the assets repository.
                if (balanceId == -1L) {
                    Flowable.just(emptyList<Any>())
                } else {
                    val mapped = (captured as AssetModelImpl).assetsRepository.source.observeAssets(balanceId)
                        .map(FunctionAdapter(AssetsMapper(4), 6))
                    // Consecutive mapped values that Comparer.DEFAULT treats as equal are dropped,
                    // so the selector in the next map runs only when the mapped assets change.
                    val distinct = FlowableDistinctUntilChanged(mapped, Functions.identity(), Comparer.DEFAULT)
                    distinct.map(MapFunction(AssetSelector(1), 7))
                }
            }
            4 -> {
                // The expiration fields are in milliseconds and are converted to whole seconds,
                // and TimeUnit truncates, so 1999 ms becomes 1 s. A null expiration sends 0 for
                // all three values.
                val (s, expiration) = arg as Pair<String, TradingExpiration?>
                (captured as ChartSubscriptionsHelper).chart.tabSetExpirationTime(
                    s,
                    if (expiration != null) TimeUnit.MILLISECONDS.toSeconds(expiration.time) else 0L,
                    if (expiration != null) TimeUnit.MILLISECONDS.toSeconds(expiration.deadline)
                        .toDouble() else 0.0,
                    if (expiration != null) TimeUnit.MILLISECONDS.toSeconds(expiration.period)
                        .toDouble() else 0.0,
                )
                Unit
            }
            5 -> {
                (captured as QuestionnaireSelectionHost).viewModel.viewStatusLiveData
                    .postValue(arg as GovernanceViewStatus)
                Unit
            }
            // Returns whatever the underlying result gives for the captured instrument type.
            6 -> (arg as MarginUnderlyingResult).underlyingFor(captured as InstrumentType)
            7 -> {
                val fragment = arg as IQFragment
                (captured as CashoutRouter).depositRouter.openDeposit(fragment,
                    DepositOpenedSource.CASHOUT_LANTEREL, null)
                // The deposit screen is opened with this fragment first, and only then is the
                // fragment closed, so it is still attached when handed to openDeposit.
                fragment.closeFragment()
                Unit
            }
            8 -> {
                val model = captured as MarginAssetConfirmationViewModel
                // Quotes for the model's asset, instrument type and balance type, limited by
                // throttleLatest to at most one emission per 500 ms, with the newest quote in each
                // window kept.
                QuotesSource.Companion.observeQuotes(
                    model.assetId,
                    model.instrumentType,
                    model.balanceType,
                    0,
                    null,
                    26,
                ).throttleLatest(500L, TimeUnit.MILLISECONDS)
            }
            9 -> DocumentStepData(captured as KycCustomerStep,
                arg as SupportedDocProvider)
            10 -> {
                // Keeps only commissions whose assetId is non-null and present in the argument
                // set. Null ids are always dropped, and an empty set yields an empty list.
                val assetsSet = arg as Set<*>
                (captured as ArrayList<TradingCommission>).filter { commission ->
                    commission.assetId != null && assetsSet.contains(commission.assetId as Int)
                }
            }
            11 -> {
                val money = captured as MarginTpslViewInMoney
                // The tip type follows whether the current units are the default ones.
                money.tipController.tipType = money.units.isDefault
                val inverted = money.isInverted
                val binding = money.binding
                val takeProfit = money.takeProfitPanel
                val stopLoss = money.stopLossPanel
                // When inverted, the info views are removed, the fixed string resource goes on the
                // value labels and the unit text on the unit labels. Otherwise the two labels swap
                // contents and both tips are shown against the info views.
                if (inverted) {
                    ViewUtils.removeView(stopLoss.info)
                    ViewUtils.removeView(takeProfit.info)
                    stopLoss.valueLabel.setText(2132085366)
                    takeProfit.valueLabel.setText(2132085366)
                    stopLoss.unitLabel.text =
                        StringFormatter.format(binding.root.context.getString(money.units.labelRes))
                    takeProfit.unitLabel.text =
                        StringFormatter.format(binding.root.context.getString(money.units.labelRes))
                } else {
                    stopLoss.valueLabel.text =
                        StringFormatter.format(binding.root.context.getString(money.units.labelRes))
                    takeProfit.valueLabel.text =
                        StringFormatter.format(binding.root.context.getString(money.units.labelRes))
                    stopLoss.unitLabel.setText(2132085366)
                    takeProfit.unitLabel.setText(2132085366)
                    money.tipController.showTip(TpslTip.STOP_LOSS, true, stopLoss.info)
                    money.tipController.showTip(TpslTip.TAKE_PROFIT, true, takeProfit.info)
                }
                // Both panels are refreshed after their labels are set; the flag is false for stop
                // loss and true for take profit.
                money.updatePanel(stopLoss, false)
                money.updatePanel(takeProfit, true)

                Unit
            }
            12 -> {
                val manager = (captured as MultiplierPanelDelegate).fragmentManager()
                // Shows the multiplier screen through the delegate's fragment manager with a fixed
                // view id.
                MultiplierFragment.Companion.show(manager, 2131428275)
                Unit
            }
            13 -> {
                val instrument = arg as Instrument
                (captured as PlaceOrderViewModel).instrumentManager.createStream(
                    instrument.type,
                    instrument.id,
                )
            }
            14 -> {
                val appId = arg as String?
                val emitter = captured as SingleEmitter<String>
                // A blank id, whitespace only, fails the Single just as null does, so subscribers
                // get success only for an id with visible characters.
                if (appId != null && !appId.isBlank()) {
                    emitter.onSuccess(appId)
                } else {
                    emitter.onError(IllegalStateException("Appsflyer app id is empty"))
                }
                Unit
            }
            15 -> {
                val details = arg as PromoCodeDetails?
                val model = captured as PromoCentreInfoViewModel
                // The details are stored on the model first, then the info state is rebuilt from
                // the promo source and the details, and the progress indicator is hidden last.
                model.promoDetails = details
                model.infoState.value = model.buildState(model.promoSource, details!!)
                model.progressVisible.value = false
                Unit
            }
            else -> {
                (captured as MarginPanelDelegate).refresh()
                Unit
            }
        }
    }
}
