/*
 * Turns one object, `target`, plus an integer `caseId` into a single-argument function, so many
 * unrelated callbacks can share one class. Each call casts `target` and the argument to the types
 * that its case expects, then runs that case's body. Some cases return a value to the caller, such
 * as a screen action, fields, a map, a Boolean, an Optional or a Flowable. Other cases act only
 * through the target's state, buses or subjects and return Unit. Any id outside 0 to 15 goes to
 * the final branch, so a wrong id fails as a cast error rather than as a no-op.
 */
package app.callbacks5

import ui.composables.ActionViewModel
import androidx.viewbinding.ViewBinding
import assetformat.AssetFormatter
import balances.BalancesMenuState
import app.lambda.BindingInflater
import com.braintreepayments.api.o_2
import com.braintreepayments.api.q_2
import com.quavenor.asset.model.AssetNewBadge
import com.quavenor.assets.horizontal.AssetsFragment
import com.quavenor.balancemenu.ui.BalancesMenuViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.microservices.billing.response.deposit.hasExternalForm
import com.quavenor.core.microservices.billing.response.deposit.hasPresetFields
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.microservices.withdraw.response.WithdrawalInvoice
import com.quavenor.core.util.AnalyticsParams
import com.quavenor.core.util.Optional
import com.quavenor.deposit.constructor.ConstructorViewModel
import com.quavenor.deposit.dark.perform.promocode.input.PromocodeInputState
import com.quavenor.dto.SmallDeal
import com.quavenor.dto.ToastEntity
import com.quavenor.dto.entity.expiration.Expiration
import com.quavenor.fragment.rightpanel.NotAcceptedDealsUseCase
import com.quavenor.hor.IQApp
import com.quavenor.hor.managers.tab.TabSelectionHolder
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.strikes.StrikeSelectionMode
import com.quavenor.kyc.document.upload.poi.PoiDocumentViewModel
import com.quavenor.kyc.document.upload.widget.DocumentUploadWidget
import com.quavenor.margin.calculations.MarginCalculations
import com.quavenor.option_pending_orders.settings.ui.min_profit.EllaTorMinProfitViewModel
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.details.ScreenAction
import com.quavenor.portfolio.hor.Selection
import com.quavenor.portfolio.hor.margin.MarginTab
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.tpsl.TpslState
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.withdrawal.data.CreatePayoutResponse
import app.functions3.TaggedDelegate
import deposit.constructor.property.FieldsParams
import app.instrument.bind.OpenPositionSource
import keypad.UnitEvent
import kotlin.collections.flatten
import portfolioevents.PortfolioDetailsEvent
import reducers.StateReducerDispatcher
import tabevents.TabEvents
import withdrawals.BooleanViewModel

/**
 * `target` and `caseId` are fixed when the object is built, so the same instance always runs the
 * same branch, and the argument must match that branch's cast or invoke throws ClassCastException.
 */
class LambdaDispatcher(val target: Any, val caseId: Int) : Function1<Any?, Any?> {
    /**
     * The when is an expression, so every branch must yield a value; branches that act only by
     * side effect end with Unit.
     */
    override fun invoke(it: Any?): Any? = when (caseId) {
        0 -> (target as PortfolioDetailsViewModel).run {
            val event = it as PortfolioDetailsEvent
            val analytics = CoreServices.analytics()
            val params = AnalyticsParams.create()
            // The instrument category is "margin" when `event.isMargin` is true, and "options"
            // otherwise.
            params.addProperty(
                "instrument_category",
                (if (event.isMargin) Selection.MARGIN else Selection.OPTIONS).name.lowercase()
            )
            params.addProperty("order_type", MarginTab.from(event.type).name.lowercase())
            AnalyticsParams.putLong(params, "deal_id", event.dealId)
            analytics.trackEvent("portfolio_deal-info-close-deal", params)
            // The analytics event is tracked before the confirm-sell action is built, so it fires
            // even if the caller never shows the action.
            ScreenAction.ConfirmSellAction(
                event.type,
                AssetFormatter.displayName(event.asset),
                event.description,
                event.asset.instrumentType
            )
        }
        1 -> (target as q_2).run {
            // A null argument is allowed by the cast and is passed on to `o_2.a` as it is.
            val result = o_2.a(it as String?)
            b.a = result
            a.a(result, null)
            Unit
        }
        2 -> (target as ConstructorViewModel).run {
            val paymentMethod = it as PaymentMethod
            // Payment methods with preset fields or an external form get no promo properties, so
            // `promoValues` is an empty list for them.
            val needSkipPromo =
                paymentMethod.hasPresetFields() || paymentMethod.hasExternalForm()
            val promoValues =
                if (needSkipPromo) emptyList() else constructorPropertyHelper.buildProperties(paymentMethod)
            val cache =
                handle.get<Map<*, *>>("STATE_INPUT_VALUES")
            // The saved input values are read and then cleared, so only the first call after they
            // are stored gets them; later calls pass a null cache.
            handle.set<Map<*, *>>("STATE_INPUT_VALUES", null)
            FieldsParams(paymentMethod.id, promoValues, cache)
        }
        3 -> (target as AssetsFragment).run {
            // Immersive sticky full screen: hides the status and navigation bars
            if (it as Boolean) activity?.let { host ->
                host.window.decorView.systemUiVisibility = 5894
            }
            Unit
        }
        4 -> (target as ActionViewModel).run {
            // Runs only `optionTrigger.refresh()` on the target, and the argument is ignored.
            val userOption = optionTrigger
            userOption.refresh()
            Unit
        }
        // Builds a map from each instrument type to a map from its ids, with duplicates removed by
        // toSet, to a badge. Each badge's second flag is true only when that type is absent from
        // the given set; for example, if the set holds only type A, B's ids get true and A's get
        // false.
        5 -> {
            val disabledSort = it as Set<InstrumentType>
            (target as Map<InstrumentType, List<Int>>).mapValues { (type, list) ->
                list.flatten().toSet().associateWith {
                    val isNew = type !in disabledSort
                    AssetNewBadge(true, isNew)
                }
            }
        }
        6 -> (target as PromocodeInputState).run {
            // Chooses between two resource constants by `isActive` and resolves the chosen one
            // against the given binding.
            if (isActive) BindingInflater.resolve(it as ViewBinding, 2131101333)
            else BindingInflater.resolve(it as ViewBinding, 2131101334)
        }
        7 -> (target as TabSelectionHolder).run {
            val instrument = it as Instrument
            val strike = instrument.getCurrentStrike()
            // The changed flag is taken before `selectedStrike` is overwritten; reversing these
            // two steps would make the flag always false.
            val strikeChanged = selectedStrike != strike
            selectedStrike = strike

            when {
                strikeChanged -> {
                    IQApp.bus().post(TabEvents.StrikeChanged().apply { value = strike })
                }
            }

            val expiration = instrument.getNearestExpiration()
            val expirationChanged = selectedExpiration != expiration
            selectedExpiration = expiration
            // `initialExpiration` is set before the event is posted, so the event carries the new
            // value; a null nearest expiration becomes `Expiration.ignoredExpiration`.
            initialExpiration =
                expiration?.let { Expiration(it) } ?: Expiration.ignoredExpiration

            when {
                expirationChanged -> {
                    IQApp.bus().post(
                        TabEvents.ExpirationChanged(
                            instrument.assetId,
                            instrument.type,
                            initialExpiration,
                            (instrument.getStrikeSelectionMode() == StrikeSelectionMode.CLOSEST ||
                                    instrument.getStrikeSelectionMode() == StrikeSelectionMode.SPOT)
                        )
                    )
                }
            }
            Unit
        }
        8 -> (target as PoiDocumentViewModel).run {
            // Resets the upload UI: an uploaded state with null, no preview, not loaded, and no
            // upload requested.
            stateLiveData.postValue(DocumentUploadWidget.State.PoiUploadedState(null))
            previewLiveData.postValue(null)
            setLoaded(false)
            uploadRequested.onNext(false)
            Unit
        }
        9 -> (target as EllaTorMinProfitViewModel).run {
            val keypadKey = it as UnitEvent
            // Wraps the key event with reducer case 2 and this view model, then emits it on
            // `stateUpdates`.
            stateUpdates.onNext(StateReducerDispatcher(2, this, keypadKey))
            Unit
        }
        10 -> (target as BalancesMenuViewModel).run {
            // A null state is stored as it is, so observers can receive null.
            balanceState.value = it as BalancesMenuState?
            Unit
        }
        11 -> (target as OpenPositionSource).run {
            with(it as TradingExpiration) {
                val start = periodStart()
                val end = periodEnd()
                val serverTime = timeManager.serverTime()
                // The range is inclusive at both ends, so a server time equal to `periodStart()`
                // or `periodEnd()` counts as inside.
                serverTime in start..end
            }
        }
        12 -> (target as SmallDeal).run {
            // Takes the currency of the first balance whose id equals `balanceId`; with no match,
            // null is passed to `Optional.of`.
            Optional.of((it as List<BalanceData>).find { it.balance.id == balanceId }?.currency)
        }
        // When the argument is false, it returns a single-item Flowable of true and never touches
        // the target.
        13 -> (if (it as Boolean) (target as NotAcceptedDealsUseCase).run {
            notAcceptedEllaTorOrders.observe()
                .switchMap(TaggedDelegate(StreamLambdaDispatcher(this, 12), 19))
        } else io.reactivex.Flowable.just(true))
        14 -> (target as MarginTpslViewModel).run {
            val state = it as TpslState
            // Adds one quantity step before the limits are applied; for example, a quantity of 3
            // with a step of 0.5 goes in as 3.5.
            val increasedQuantity = MarginCalculations.applyLimits(
                state.getQuantity() + state.asset.getQtyStep(),
                state.asset
            )
            updateQuantity(increasedQuantity, state)
        }
        15 -> (target as LanteRelViewModel).run {
            val text = it as String
            val entity = ToastEntity(
                ToastEntity.RED_TYPE,
                text.hashCode().toLong(),
                text,
                duration = 2000L
            )
            actionUseCase.postAction(LanteRelViewModel.Action.ToastAction(entity))
            Unit
        }
        else -> (target as BooleanViewModel).run {
            val response = it as CreatePayoutResponse
            // On success it emits one invoice built from the current amount and currency;
            // otherwise the response's error data goes to `withdrawalRepository.fromError`.
            if (response.isSuccessful()) io.reactivex.Flowable.just(
                WithdrawalInvoice.createSuccess(
                    currentAmount.value.toDouble(),
                    currencyState.currentValue()
                )
            )
            else withdrawalRepository.fromError(response.getErrorData())
        }
    }
}
