/*
 * Passes one incoming value to one of sixteen callbacks, chosen by kind. Each callback casts the
 * bound target and the value to the types its branch expects. Some branches push the value into
 * screen state, subjects or config and return Unit. Others transform it and return the result,
 * such as a copied state, a status call object, a deferred single, an Optional or a resource id.
 * Every kind outside 0 to 14 reaches the default branch. A mismatched target or value surfaces as
 * a ClassCastException only when the callback runs.
 */
package app.dispatch4

import app.dispatch.TaggedAdapter
import amount.AmountState
import cashback.CashbackState
import com.quavenor.appsflyer.AppsFlyerInitResponse
import com.quavenor.appsflyer.AppsflyerAnalytics
import com.quavenor.appsflyer.AppsflyerInit
import com.quavenor.cashback.ui.welcome.CashbackWelcomeViewModel
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.chat.viewmodel.SupportMessagesConverter
import com.quavenor.config.Config
import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.microservices.chat.response.ChatDataResponse
import com.quavenor.core.microservices.chat.response.ChatSuggestions
import com.quavenor.core.microservices.marginalportfolio.response.MarginCall
import com.quavenor.core.microservices.risks.response.overnightfee.OvernightFeeData
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.Optional
import com.quavenor.dialogs.margincall.MarginCallViewModel
import com.quavenor.fragment.rightpanel.trailing.TrailingRightPanelDelegate
import com.quavenor.islamic.ui.IslamicDialogState
import com.quavenor.islamic.ui.welcome.IslamicWelcomeViewModel
import com.quavenor.phoneconfirmation.confirm.PhoneConfirmFragment
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.profile.account.delete.data.DeletionProcessingRepository
import com.quavenor.profile.account.delete.data.DeletionProcessingRepositoryImpl
import com.quavenor.profile.account.delete.data.ForgetUserData
import com.quavenor.profile.account.delete.data.ForgetUserStatus
import com.quavenor.promocode.data.repository.PromoCodeEvent
import com.quavenor.promocode.data.repository.PromocodeRepositoryImpl
import com.quavenor.promocode.data.requests.models.Promocode
import com.quavenor.tournaments.impl.common.data.model.TournamentStatusInfo
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import com.quavenor.tournaments.impl.list.presentation.viewmodel.TournamentListViewModel
import extensions.ValueExtensions
import handlers.RoomHandler
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import io.reactivex.internal.operators.single.SingleMap
import listeners.RoomListener
import logging.AppLog
import app.callbacks4.FunctionAdapter4
import app.callbacks4.MappingFunction
import navigation.CashbackNavigator
import app.marginal.trade.MarginalQuoteUpdate
import reactive.SingleStream
import rxsupport.ObjectPredicates
import tournamentlist.ListState
import tournaments.TournamentSource
import app.account.TradeRestrictionData
import updates.StatusUpdateCall
import welcome.WelcomeTexts

/**
 * Single-argument callbacks bound to a target object; [kind] selects which callback runs.
 */
class ResultMapper(private val target: Any?, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Marginal flag used by kind 13 when the margin call's balance id matches no known
        // balance.
        val fallback = false
        when (kind) {
            0 -> {
                val promocode = value as Promocode?
                val impl = target as PromocodeRepositoryImpl
                val events = impl.events
                // A null promocode throws here, before either subject emits. Otherwise the Applied
                // event is sent first and the refresh signal second.
                events.onNext(PromoCodeEvent.Applied(promocode!!))
                val unit = Unit
                impl.refreshes.onNext(unit)
                return unit
            }
            1 -> {
                val response = value as ChatDataResponse
                val suggestions = response.payload as ChatSuggestions?
                val list = suggestions?.items ?: emptyList()
                val model = target as RoomViewModel
                val roomHandler = RoomHandler(model, 3)
                val roomListener = RoomListener(model, 1)
                val converter = SupportMessagesConverter(list, roomHandler, roomListener)
                // The converter is assigned before refreshMessages so that the refresh uses the
                // new suggestions and handlers.
                model.messagesConverter = converter
                model.refreshMessages()
                return Unit
            }
            2 -> {
                val state = value as MarginalQuoteUpdate
                val restriction = (target as TradeRestrictionData).restriction
                // The quote update is copied with the target's restriction wrapped in Optional,
                // and the incoming object is left as it was.
                return state.copy(kycRestriction = Optional(restriction))
            }
            3 -> {
                val info = value as TournamentStatusInfo
                val source = target as TournamentSource
                // Only builds a call object from the source and the info, with selector 1. This
                // branch does not itself touch the source.
                return StatusUpdateCall(1, source, info)
            }
            4 -> {
                val delegate = target as TrailingRightPanelDelegate
                // The incoming value is ignored, and the delegate re-renders its own current
                // state.
                delegate.render(delegate.currentState())
                return Unit
            }
            5 -> {
                val data = value as MarginalBalanceData
                (target as MicroPortfolioViewModel).marginalBalance.postValue(data)
                return Unit
            }
            6 -> {
                val state = value as AmountState
                val amount = target as String
                // A blank amount, or one the state's validator accepts, replaces the stored
                // amount. Anything else returns the same state unchanged. For example, "" is
                // stored even though the validator never sees it.
                return if (amount.isBlank() || state.validator.isValid(amount)) state.copy(amount = amount) else state
            }
            7 -> {
                val code = value as String?
                if (code == null) {
                    return Unit
                }
                val fragment = target as PhoneConfirmFragment
                fragment.viewModel.submitCode(code)
                // The analytics event is sent only when isSybeFen is true for the fragment's mode,
                // and only after the code has been submitted.
                if (fragment.mode.isSybeFen()) {
                    CoreServices.analytics().logEvent("2step-auth-phone_code-send")
                }
                return Unit
            }
            8 -> {
                (target as TournamentDetailsRootViewModel).refresher.refresh()
                return Unit
            }
            9 -> {
                val state = value as CashbackState
                val model = target as CashbackWelcomeViewModel
                // When cashback is unavailable, the navigator's close command is posted and no
                // texts are built or tracked.
                if (!state.isAvailable) {
                    val navigation = model.navigation
                    navigation.commands.postValue((navigation.router as CashbackNavigator).close())
                    return Unit
                }
                val first = state.firstValue
                // Tracking needs all three values. If any one is null, tracking is skipped, but
                // the texts below are still built.
                if (first != null) {
                    val second = state.secondValue
                    if (second != null) {
                        val third = state.thirdValue
                        if (third != null) {
                            model.tracker.track(first, second, third)
                        }
                    }
                }
                val texts = model.texts
                val localizer = model.localizer
                // Each text is resolved from its key together with the whole state. All ten are
                // then published in a single WelcomeTexts value, so observers receive them
                // together rather than one by one.
                val barTitle = localizer.text("front.cb_welcome_bar_title", state)
                val contentTitle = localizer.text("front.cb_welcome_content_title", state)
                val stepOne = localizer.text("front.cb_welcome_step_1", state)
                val stepTwo = localizer.text("front.cb_welcome_step_2", state)
                val descriptionTwo = localizer.text("front.cb_welcome_description_2", state)
                val stepThree = localizer.text("front.cb_welcome_step_3", state)
                val descriptionThree = localizer.text("front.cb_welcome_description_3", state)
                val faqButton = localizer.text("front.cb_welcome_faq_btn", state)
                val depositButton = localizer.text("front.cb_welcome_deposit_btn", state)
                val termsButton = localizer.text("front.cb_welcome_terms_btn", state)
                texts.setValue(
                    WelcomeTexts(
                        barTitle, contentTitle, stepOne, stepTwo, descriptionTwo,
                        stepThree, descriptionThree, faqButton, depositButton, termsButton
                    )
                )
                return Unit
            }
            10 -> {
                val content = value as ListState.Content
                (target as TournamentListViewModel).state.setValue(content)
                return Unit
            }
            11 -> {
                val data = value as ForgetUserData
                // Only the WAITING status waits on balances. The balance stream is mapped,
                // repeated equal results are dropped, and the first remaining element becomes a
                // Single that is mapped together with data. Any other status returns a ready
                // single holding EMPTY.
                val result = if (data.status == ForgetUserStatus.WAITING) {
                    val balances = (target as DeletionProcessingRepositoryImpl).balanceMediator.balanceChanges()
                    val mapping = MappingFunction(8)
                    val mapped = balances.map(FunctionAdapter4(mapping, 16))
                    val distinct = FlowableDistinctUntilChanged(mapped, Functions.identity(), ObjectPredicates.EQUALS)
                    val first = io.reactivex.internal.operators.flowable.FlowableElementAtSingle(distinct, 0, null)
                    val deletionMapper = BoundFunction(data, 10)
                    val adapter = TaggedAdapter(deletionMapper, 12)
                    SingleMap(first, adapter)
                } else {
                    SingleStream.just(DeletionProcessingRepository.EMPTY)
                }
                return result
            }
            12 -> {
                val map = value as Map<*, *>
                val asset = target as Asset
                // Fees are keyed by the pair of the asset id and 0.
                val data = map[Pair(asset.assetId, 0)] as OvernightFeeData?
                val fee = if (data == null && asset.instrumentType.isMarginal()) {
                    OvernightFeeData(asset.assetId)
                } else {
                    data
                }
                return Optional.of(fee)
            }
            13 -> {
                val call = value as MarginCall
                val model = target as MarginCallViewModel
                val balance = model.balanceMediator.findBalance(call.balanceId)
                // A balance id with no match falls back to false, which selects the second
                // resource id.
                val marginal = if (balance != null) balance.isMarginal() else fallback
                // String resource ids for the two dialog variants
                return if (marginal) 2132083533 else 2132085487
            }
            14 -> {
                val error = value as Throwable
                (target as IslamicWelcomeViewModel).dialogState.setValue(IslamicDialogState.ERROR)
                AppLog.error(IslamicWelcomeViewModel.TAG, "Error get islamic commission", error)
                return Unit
            }
            else -> {
                val response = value as AppsFlyerInitResponse
                val conversion = response.conversion
                // The conversion values are stored in Config first, because the install event's
                // params read aff and affTrack back from Config further down.
                Config.getInstance().setAff(conversion.aff)
                Config.getInstance().setAffTrack(conversion.affTrack)
                Config.getInstance().setConversionExtra(conversion.extra)
                // This emits after Config is updated and before the install event is built and
                // sent.
                AppsflyerInit.initialized.onNext(true)
                val event = target as AppsflyerAnalytics.InstallEvent
                val conversionData = response.rawData
                event.setValue(1.0)
                val aff = Config.getInstance().getAff()
                val affTrack = Config.getInstance().getAffTrack()
                // The event carries value 1.0 and one params string that joins the raw conversion
                // data with the stored values, in the form "ConversionData: …, aff: …, affTrack:
                // …".
                event.setParams(ValueExtensions.toParams("ConversionData: " + conversionData + ", aff: " + aff + ", affTrack: " + affTrack))
                event.send()
                AppLog.info(AppsflyerInit.TAG, "AppsFlyer init data success", null)
                return Unit
            }
        }
    }
}
