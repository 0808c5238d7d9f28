/*
 * Dispatches one callback per functionId onto the object held in target, treating the incoming
 * value as that branch's input. Each branch casts target and value to the types it expects, so a
 * mismatched pairing fails with a ClassCastException when invoked, not when constructed.
 * Side-effect branches set or post values on a view model, controller or manager and return Unit,
 * while others return a new reactive stream or a transformed state for the caller to subscribe to
 * or keep. Any id outside zero to fourteen, including negative ones, falls through to the
 * strike-lookup branch.
 */
package app.functions4

import android.text.InputFilter
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import app.callbacks2.RxFunctionWrapper
import app.callbacks3.ForwardingAdapter
import app.callbacks3.SelectorFunction
import app.callbacks4.ChainedMapper
import app.callbacks4.MappingAdapter
import app.callbacks4.ResponseMapper
import app.cashback.CashbackConfig
import app.cashback.welcome.WelcomeContent
import app.comparison.Comparer
import app.lambda.ViewUtils
import app.logging.Logger
import app.mappers.TimerFunction
import app.navigation.BundleNavDirections
import app.reactive.EventStream
import app.text.DecimalInputFilter
import app.vellarex.items.EmptyVideoItem
import com.quavenor.asset.markup.MarkupManager
import com.quavenor.assets.horizontal.model.AssetModelImpl
import com.quavenor.assets.horizontal.model.assetcategory.AssetCategory
import com.quavenor.cashback.ui.deposit.welcome.CashbackDepositWelcomeViewModel
import com.quavenor.chat.viewmodel.SupportRoomViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction
import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.microservices.withdraw.response.WithdrawalInvoice
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.AnalyticsParams
import com.quavenor.dialogs.balancehint.BalanceHintViewModel
import com.quavenor.dialogs.kycchoice.KycChoiceViewModel
import com.quavenor.fragment.rightpanel.digital.DigitalRightPanelViewModel
import com.quavenor.general_onboarding.data.InterfaceTourManager
import com.quavenor.instruments.StrikeOption
import com.quavenor.option_pending_orders.settings.ui.EllaTorOrderSettingsViewModel
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsTime
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.tpsl.TpslInputController
import com.quavenor.vellarex.data.VellaRexViewModel
import com.quavenor.welcome.social.line.LineAuthViewModel
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import quavenor.operationhistory.history.OperationHistoryViewModel
import operationhistory.ui.OperationHistoryMapper
import tournaments.TournamentTimeUseCase

/**
 * Shared callback whose behaviour is selected by [functionId]; [target] is the object the selected callback works on.
 */
class ActionFunction(@JvmField val target: Any?, @JvmField val functionId: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (functionId) {
            0 -> {
                // Stores the map under the instrument type, replacing any map already held for
                // that type.
                MarkupManager.markupsByType.put(target as InstrumentType, value as Map<*, *>)
                return Unit
            }
            1 -> {
                val config = value as MarginTpslViewModel.Config?
                Logger.debug(PortfolioDetailsViewModel.TAG, "Margin tpsl view model was setted up", null)
                val model = target as PortfolioDetailsViewModel
                // A null config throws here before update runs; update comes after setConfig so it
                // works from the new config.
                model.marginTpslViewModel.setConfig(config!!)
                model.marginTpslViewModel.update()
                return Unit
            }
            2 -> {
                val controller = value as NavHostController
                val invoice = target as WithdrawalInvoice
                // The invoice reaches the destination inside the bundle under the key Args.
                controller.navigate(BundleNavDirections(2131431883, bundleOf("Args" to invoice)))
                return Unit
            }
            3 -> {
                // value must be a Pair of balance data and a map; with switchMap each new filter
                // emission drops the inner stream built for the previous filters, so only results
                // for the latest filters reach subscribers.
                val (data, map) = value as Pair<BalanceData, Map<*, *>>
                val model = target as OperationHistoryViewModel
                val filters = model.filterManager.filters
                return filters.switchMap(RxFunctionWrapper(OperationHistoryMapper(model, data, map, 0), 2))
            }
            4 -> {
                val error = value as Throwable
                Logger.error(LineAuthViewModel.TAG, "Received an invalid line id token response", error)
                (target as LineAuthViewModel).progressVisible.postValue(false)
                return Unit
            }
            5 -> {
                val error = value as Throwable?
                Logger.warning(VellaRexViewModel.TAG, "Could not load video categories", error)
                (target as VellaRexViewModel).categories.postValue(listOf(EmptyVideoItem()))
                return Unit
            }
            6 -> {
                val state = value as AssetModelImpl.State
                val categoryId = (target as AssetCategory).id
                // Copies only when the category differs; if it already matches, the same state
                // instance is returned unchanged.
                return if (state.categoryId != categoryId) state.copy(categoryId = categoryId) else state
            }
            7 -> {
                val message = value as String?
                val model = target as SupportRoomViewModel
                // The progress flag is cleared before the reply is posted, and the posted message
                // may be null.
                model.inProgress.set(false)
                model.response.postValue(message)
                return Unit
            }
            8 -> {
                // A null config throws here. The terms are updated only when percent, limit and
                // days are all present, so a missing days value leaves the terms as they were,
                // while the content below is rebuilt in every case.
                val config = (value as CashbackConfig?)!!
                val model = target as CashbackDepositWelcomeViewModel
                val percent = config.percent
                if (percent != null) {
                    val limit = config.limit
                    if (limit != null) {
                        val days = config.days
                        if (days != null) {
                            model.terms.update(percent, limit, days)
                        }
                    }
                }
                val texts = model.texts
                // All nine texts are resolved against the same config, so the whole content comes
                // from one config value.
                model.content.value = WelcomeContent(
                    texts.getText("front.cb_welcome_content_title", config),
                    texts.getText("front.cb_welcome_step_1", config),
                    texts.getText("front.cb_welcome_step_2", config),
                    texts.getText("front.cb_welcome_description_2", config),
                    texts.getText("front.cb_welcome_step_3", config),
                    texts.getText("front.cb_welcome_description_3", config),
                    texts.getText("front.cb_welcome_faq_btn", config),
                    texts.getText("front.cb_return_to_deposit_btn", config),
                    texts.getText("front.cb_welcome_terms_btn", config)
                )
                return Unit
            }
            9 -> {
                val manager = target as InterfaceTourManager
                val visibility = manager.tourVisibility
                // The tour is shown only when enabled and not yet seen
                visibility.onNext(
                    manager.isTourEnabled() &&
                        !manager.preferencesProvider.get().preferences.getBoolean("IS_INTERFACE_TOUR_SHOWN", false)
                )
                // Observation moves to the computation scheduler, and the distinct wrapper then
                // drops repeats, so true followed by true reaches subscribers once.
                val observed = visibility.observeOn(RxSchedulers.computationScheduler)
                return FlowableDistinctUntilChanged(observed, Functions.identity<Boolean>(), Comparer.DEFAULT)
            }
            10 -> {
                (target as EllaTorOrderSettingsViewModel).loadingProcessor.onNext(true)
                return Unit
            }
            11 -> {
                val isPractice = value as Boolean
                val model = target as BalanceHintViewModel
                model.isPractice = isPractice
                // Title, description and the balance_type property all follow the same flag; e.g.
                // false picks the second resource of each pair and sends real.
                model.titleRes.value = if (isPractice) 2132085357 else 2132085462
                model.descriptionRes.value = if (isPractice) 2132083224 else 2132083223
                val analytics = CoreServices.analytics()
                val params = AnalyticsParams.create()
                params.addProperty("balance_type", if (isPractice) "practice" else "real")
                analytics.createEvent("lanterel_balance-selector", 1.0, params).send()
                return Unit
            }
            12 -> {
                val info = value as TournamentInfo
                val useCase = target as TournamentTimeUseCase
                // status must be non-null; the branch goes by enum ordinal, e.g. ordinal 3 counts
                // down to endTime, 2 to startTime, 5 yields a fixed text and any other ordinal the
                // default time.
                val time = when (info.status!!.ordinal) {
                    2 -> useCase.timer.countdownTo(info.startTime).map(ChainedMapper(TimerFunction(12), 14))
                    3 -> useCase.timer.countdownTo(info.endTime).map(MappingAdapter(ResponseMapper(11), 5))
                    5 -> EventStream.just(TournamentDetailsTime(LazyString.from(2132086141)))
                    else -> EventStream.just(TournamentDetailsTime.DEFAULT)
                }
                return time
            }
            13 -> {
                val restrictions = value as List<KycRestriction>?
                val restriction = restrictions?.firstOrNull {
                    it.restrictionId == RestrictionId.NEED_CONFIRM_INTERNAL_TRANSFER
                }
                // canProceed is posted true when the list is null or holds no internal-transfer
                // confirmation restriction; when such a restriction exists nothing is posted, so
                // the previous value stays.
                if (restriction == null) {
                    (target as KycChoiceViewModel).canProceed.postValue(true)
                }
                return Unit
            }
            14 -> {
                val pair = value as Pair<*, *>?
                if (pair != null) {
                    // The second pair element sets the decimal precision for both inputs and the
                    // first is not read; a null pair leaves the views untouched.
                    val precision = (pair.second as Number).toInt()
                    val controller = target as TpslInputController
                    val filters = arrayOf<InputFilter>(DecimalInputFilter(null, precision, 10, true))
                    val binding = controller.binding
                    // Both fields share one filter array, so TP and SL accept the same decimal
                    // format.
                    binding.tpValue.filters = filters
                    binding.slValue.filters = filters
                    // Suffix text depends on the kind of TP/SL value; other kinds show none
                    val suffix = when (controller.tpslKind()) {
                        TPSLKind.PERCENT -> 2132085276
                        TPSLKind.DIFF -> 2132085318
                        else -> null
                    }
                    val slSuffix = binding.slSuffix
                    val tpSuffix = binding.tpSuffix
                    // The two suffixes are either both shown with the same text or both hidden, so
                    // they never differ.
                    if (suffix != null) {
                        ViewUtils.show(tpSuffix)
                        ViewUtils.show(slSuffix)
                        tpSuffix.setText(suffix)
                        slSuffix.setText(suffix)
                    } else {
                        ViewUtils.hide(tpSuffix)
                        ViewUtils.hide(slSuffix)
                    }
                }
                return Unit
            }
            else -> {
                val option = value as StrikeOption
                // Reached for every id not matched above; loads strikes for the option's asset and
                // type, then flat-maps the result through the selector adapter.
                return (target as DigitalRightPanelViewModel).strikesProvider.strikes(option.assetId, option.type)
                    .flatMap(ForwardingAdapter(SelectorFunction(12), 13) as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>)
            }
        }
    }
}
