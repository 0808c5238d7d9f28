/*
 * Adapts many unrelated callbacks to one (Any) -> Any function: payloadMode holds the captured
 * object, monkLayoutCount picks the branch, and each branch casts both payloadMode and the
 * argument p1 to the types it expects. The branches build an order-update request, filter KYC
 * profile steps or positions, wire Rx streams, set an AtomicLong or a future, post upload or popup
 * state, open a dialog, submit an action, or fill a margin panel's state. A mismatch between
 * monkLayoutCount and the real types of payloadMode or p1 throws ClassCastException at the first
 * cast. Branches that only cause side effects return Unit.
 */
package app.portfolio.order

import adapters.MapperAdapter
import com.google.common.util.concurrent.SettableFuture
import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.trading.TradingRequests
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.microservices.trading.response.position.TPSLLevel
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.fragment.rightpanel.margin.MarginRightPanelViewModel
import com.quavenor.instrument.amounttools.CalculatorViewModel
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.kyc.document.upload.poi.PoiDocumentViewModel
import com.quavenor.kyc.document.upload.widget.DocumentUploadWidget
import com.quavenor.kyc.profile.KycProfileSelectionViewModel
import com.quavenor.popups_api.DeletionProcessingPopup
import com.quavenor.popups_api.LocalPopup
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.UpdateOrderUseCaseImpl
import com.quavenor.portfolio.position.Position
import com.quavenor.profile.account.delete.data.DeletionProcessingRepository
import com.quavenor.tpsl.hor.HorMarginTpslViewModel
import com.quavenor.lanterel.LanteRelViewModel
import account.deletion.DeletionPopupProvider
import dialogs.DialogRequest
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn
import items.PlaceholderItem
import kycsteps.ProfileSteps
import mapping.MappingFunction
import models.ModelData
import positions.PositionFunction
import rxfunctions.BalanceFunction
import app.instruments.functions.FunctionAdapter
import tpsl.TpslDeltaValue
import tpsl.TpslLevelValue
import wrappers.FunctionWrapper
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicLong

// Runs one of several captured actions, chosen by monkLayoutCount.
class OrderMapper(
    private val payloadMode: Any,
    private val monkLayoutCount: Int
) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        return when (monkLayoutCount) {
            0 -> {
                // p1 must be a Pair of the instrument's Asset and the edited OrderState, and the
                // asset is used only to format the quantity.
                val (asset, orderState) = p1 as Pair<Asset, OrderState>
                val update = payloadMode as UpdateOrderUseCaseImpl

                // Only a level-type take-profit yields a value, so a delta or missing take-profit
                // passes null for this argument.
                val orderId = update.takeProfitProcessor.value?.let { (it as? TpslLevelValue)?.let { value -> value.level } }

                // The stop loss accepts both forms: a level is passed as it is, a delta is turned
                // into a DELTA-kind TPSLLevel, and any other value or none gives null.
                val tpsl = update.stopLossProcessor.value?.let { tpslVal ->
                    when (tpslVal) {
                        is TpslLevelValue -> tpslVal.level
                        is TpslDeltaValue -> TPSLLevel.fromDouble(TPSLKind.DELTA, tpslVal.delta)
                        else -> null
                    }
                }

                // This flag is passed next to the stop loss and is true only when the stop-loss
                // processor currently holds a TpslDeltaValue.
                val isDeltaValue = update.stopLossProcessor.value is TpslDeltaValue
                // The price is sent as Double.toString, so 1.2345 becomes "1.2345". The quantity
                // is built with BigDecimal(Double), which keeps the exact binary value (0.1
                // becomes 0.1000000000000000055511151231257827021181583404541015625) before the
                // asset-aware formatter runs.
                val price = orderState.pendingPrice.toString()
                val quantity = update.quantityFormatter.format(asset, BigDecimal(orderState.quantity))

                // Whatever updateOrder returns becomes this branch's result.
                TradingRequests.updateOrder(update.instrumentType,
                    update.pendingOrderId,
                    price,
                    quantity,
                    orderId,
                    tpsl,
                    isDeltaValue)
            }
            1 -> {
                // Keeps the steps from ProfileSteps.all, in their order, that apply to this
                // profile; each step is looked up by ordinal in the view model's WhenMappings
                // table.
                val profileFieldsResponse = p1 as ProfileFieldsResponse
                val kycProfileSelectionViewModel = payloadMode as KycProfileSelectionViewModel
                (ProfileSteps.all.filter { profileStep ->
                    when (KycProfileSelectionViewModel.WhenMappings.`$SwitchMap$com$quavenor$kyc$profile$steps$ProfileStep`[profileStep.ordinal]) {
                        // The first kind of step is kept only when the view model's
                        // includeFirstStep flag is set.
                        1 -> kycProfileSelectionViewModel.includeFirstStep
                        // A group of fields keeps its step if at least one field is present and
                        // marked required, and null fields count as not required.
                        2 -> listOf(
                            profileFieldsResponse.firstName,
                            profileFieldsResponse.lastName,
                            profileFieldsResponse.birthDate
                        ).any { it?.isRequired == true }
                        3 -> profileFieldsResponse.nationality?.isRequired == true
                        4 -> listOf(
                            profileFieldsResponse.address,
                            profileFieldsResponse.city,
                            profileFieldsResponse.postalCode,
                            profileFieldsResponse.country
                        ).any { it?.isRequired == true }
                        else -> {
                            // Steps the table does not map to 1 through 4 are always kept.
                            true
                        }
                    }
                })
            }
            2 -> {
                // payloadMode is a list of ids, and only positions whose id is in it survive, in
                // their original order; an empty id list yields an empty result.
                val portfolioId = payloadMode as ArrayList<Any?>
                val positions = p1 as List<Position>
                positions.filter { position ->
                    portfolioId.contains(position.id)
                }
            }
            // Maps the captured Flowable through a FunctionAdapter and emits PlaceholderItem
            // before any mapped value, so subscribers see the placeholder first; the stream is
            // returned, not subscribed.
            3 -> {
                (payloadMode as FlowableSubscribeOn<Any>).map(
                    FunctionAdapter(MappingFunction(8), 10)
                ).startWith(
                    listOf(
                        PlaceholderItem
                    )
                )
            }
            // Records the current time from the CoreServices time provider, and the Unit from
            // AtomicLong.set becomes the result.
            4 -> {
                (payloadMode as AtomicLong).set(
                    CoreServices.timeProvider().currentTimeMillis()
                )
            }
            // Completes the captured future with p1; once it is set, later set calls leave it
            // unchanged.
            5 -> {
                (payloadMode as SettableFuture<Any>).set(p1)
                Unit
            }
            // p1 is ignored here. postValue hands Failed to the main thread, so this branch may
            // run on a background thread.
            6 -> {
                (payloadMode as PoiDocumentViewModel).uploadState.postValue(
                    DocumentUploadWidget.State.Failed
                )
            }
            7 -> {
                val params = p1 as DeletionProcessingRepository.Companion.DeletionStatus

                // The popup is built before the check even when it will only be dismissed, because
                // its id is what the dismissal uses.
                val deletionProcessingPopup: LocalPopup = DeletionProcessingPopup(params.date, params.hasBalance)

                val provider = payloadMode as DeletionPopupProvider
                // Any status other than the EMPTY value shows the popup, while EMPTY dismisses it
                // by id with true as the second argument.
                if (params != DeletionProcessingRepository.EMPTY) {
                    provider.popupManager.show(deletionProcessingPopup)
                } else {
                    provider.popupManager.dismiss(
                        deletionProcessingPopup.id,
                        true
                    )
                }
            }
            8 -> {

                // Maps the calculator's conversion stream with a function bound to the given
                // BalanceData, and returns the resulting Flowable unsubscribed.
                val shouldBeConverted = p1 as BalanceData
                    (payloadMode as CalculatorViewModel).conversionStream.map(
                        FunctionWrapper(BalanceFunction(shouldBeConverted, 10), 11)
                    )
            }
            9 -> {
                // Opens a dialog on the fragment passed as p1, using what the request's factory
                // creates on this call.
                IDialogRouter.instance.open(p1 as IQFragment, (payloadMode as DialogRequest).factory.create(), null)
                Unit
            }
            10 -> {

                val position = p1 as Position

                    // Only margin instruments get a stream: the first mapped position update is
                    // taken as a Maybe at index 0. Other instruments get MaybeNever, which never
                    // emits or completes.
                    if (position.instrumentType.isMarginal()) {
                        io.reactivex.internal.operators.flowable.FlowableElementAtMaybe(
                            (payloadMode as HorMarginTpslViewModel)
                                .observePosition(position)
                                .map(MapperAdapter(PositionFunction(position, 9), 9))
                        , 0)
                    } else {
                        io.reactivex.internal.operators.maybe.MaybeNever.INSTANCE
                    }
            }

            11 -> {
                (payloadMode as LanteRelViewModel).actionUseCase.submit(LanteRelViewModel.Action.StateAction(
                    p1 as ModelData,
                ))
                Unit
            }
            else -> {
                // p1 must be a Triple of margin asset, instrument data and ticking data, in that
                // order.
                val (marginAsset, instrumetnData, tickingData) = p1 as Triple<MarginAsset, InstrumentMapper, MarginRightPanelViewModel.TickingData>
                val model = payloadMode as MarginRightPanelViewModel
                (model.assetProcessor as IQBehaviorProcessor<Asset>).onNext(marginAsset)
                model.instrumentState.value = instrumetnData
                model.tickingData.value = tickingData
                // isCrypto is true only for MARGIN_CRYPTO_INSTRUMENT. The asset is pushed to the
                // processor first, and then the three LiveData values are set.
                model.isCrypto.value = marginAsset.instrumentType == InstrumentType.MARGIN_CRYPTO_INSTRUMENT
                Unit
            }
        }
    }
}
