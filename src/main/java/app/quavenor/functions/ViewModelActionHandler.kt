/*
 * Bundles unrelated callbacks behind one function, with kind choosing the branch and each branch
 * casting target, the input or both to the types it expects. Some branches update view models,
 * such as email confirmation failure, the Islamic activation dialog and confirmation screens.
 * Others build streams for order details, balance menus or promo currency updates, or map verify
 * cards to list items. The return type varies with kind: Boolean, Unit, a Maybe, a stream, a list
 * or a view state.
 */
package app.quavenor.functions

import app.functions3.CallbackAdapter
import app.functions3.CaseDispatchFunction
import app.functions3.ListenerWrapper
import adapters.ValueBoundFunction
import app.cards.verify.VerifyCardItem
import cardstatus.CardStatusGroups
import com.quavenor.bririlix.data.CardStatus
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.bririlix.list.VerifyCardsViewModel
import com.quavenor.core.CoreApp
import com.quavenor.core.data.requests.BinaryOptionsRequestsImpl
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.CardType
import com.quavenor.emailconfirmation.confirm.EmailConfirmViewModel
import com.quavenor.emailconfirmation.confirm.OTPStatus
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instruments.InstrumentState
import com.quavenor.islamic.ui.IslamicDialogState
import com.quavenor.islamic.ui.activate.IslamicActivateViewModel
import com.quavenor.popups_api.GeneralOnboardingWelcomeV2Popup
import com.quavenor.portfolio.details.streams.PendingDetailsStreams
import com.quavenor.portfolio.position.Order
import com.quavenor.promo_centre.data.PromoCentreRepositoryImpl
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.tpsl.TpslState
import dialogtext.DialogText
import errorhandling.ErrorHandler
import app.callbacks4.InstrumentEvent
import app.callbacks4.mapItems
import logging.Logger
import menu.BalanceMenuMapper
import menu.BalanceMenuSource
import menu.MenuSectionHeader
import onboarding.OnboardingPopupLauncher
import popups.Popups
import rxadapters.FunctionAdapter
import streams.ItemStream
import streams.ValueStream
import suppliers.ValueSupplier
import java.util.ArrayList
import java.util.UUID
import kotlin.Pair
import kotlin.Unit

class ViewModelActionHandler(val target: Any, val kind: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (kind) {
        // True only when the event's instrument id equals the UUID held in target.
        0 -> (p1 as InstrumentEvent).instrument.id == target as UUID
        1 -> {
            // target serves as the log tag, and the error is also passed to the error handler with
            // a false flag.
            Logger.error(target as String, "Error buy", p1 as Throwable)
            ErrorHandler.handle(p1, false)
            Unit
        }
        2 -> {
            val order = p1 as Order
            // Takes only the element at index 0 of the order's update stream, so the Maybe
            // completes empty if that stream ends before emitting.
            io.reactivex.internal.operators.maybe.MaybeMap(
                io.reactivex.internal.operators.flowable.FlowableElementAtMaybe((target as PendingDetailsStreams).orderUpdates(order), 0),
                FunctionAdapter(CaseDispatchFunction(order, 5), 4)
            )
        }
        3 -> (p1 as List<*>).map { card_ ->
            val model = target as VerifyCardsViewModel
            val card = card_ as VerifyCard
            // VERIFIED is checked first, so it yields no image even if it also appears in
            // markedStatuses; every other status outside that group gets the second constant.
            val imageRes = when (card.status()) {
                CardStatus.VERIFIED -> null
                in CardStatusGroups.markedStatuses -> 2131231834
                else -> 2131231458
            }
            // The third argument is true exactly when an image constant was chosen, and the last
            // falls back to 0 when none was.
            VerifyCardItem(
                card,
                model.cardHelper.mask(card.number()),
                imageRes != null,
                when (model.cardHelper.detectType(card.number())) {
                    // The card type is detected from the unmasked number. Master and Visa get
                    // their own constants and any other type shares a fallback.
                    CardType.Master -> 2131231769
                    CardType.Visa -> 2131231969
                    else -> 2131231807
                },
                imageRes ?: 0
            )
        }
        4 -> {
            // On failure, progress is hidden, a failure event is emitted and the OTP status is
            // posted as ERROR, in that order.
            Logger.reportError("Unable to confirm email", p1 as Throwable)
            val model = target as EmailConfirmViewModel
            model.progress.setVisible(false)
            model.failures.onNext(Unit)
            model.otpStatus.postValue(OTPStatus.ERROR)
        }
        5 -> {
            Popups.show((target as OnboardingPopupLauncher).manager, GeneralOnboardingWelcomeV2Popup.TYPE, p1 as IQFragment)
            Unit
        }
        6 -> {
            val (isNewAccount, isBalanceExists) = p1 as Pair<Boolean, Boolean>
            // Balances are listed only when the account is new or a balance exists; otherwise the
            // stream holds a single list with just a section header.
            if (isNewAccount || isBalanceExists) {
                (target as BalanceMenuSource).balances.marginalBalances().mapItems(ListenerWrapper(BalanceMenuMapper(target, isNewAccount, isBalanceExists), 6))
            } else {
                ItemStream.ofItem(listOf(MenuSectionHeader(2132086180)))
            }
        }
        // The input is ignored; the supplier is invoked anew on every call.
        7 -> ValueStream.ofValue((target as ValueSupplier).invoke())
        // target holds the ids to sell, and the input supplies the requests object that sells
        // them.
        8 -> (p1 as BinaryOptionsRequestsImpl).sellOptions(target as ArrayList<Long>)
        9 -> {
            val details = p1 as String
            (target as IslamicActivateViewModel).apply {
                // The reason and formatted message are set before the dialog switches to visible
                // content.
                reason.setValue(details)
                message.setValue(DialogText(CoreApp.getString(2132082762, details), false))
                dialogState.setValue(IslamicDialogState.CONTENT_VISIBLE)
            }
            Unit
        }
        // Uses neither target nor any other handler state; only the TpslState input is converted.
        10 -> MarginTpslViewModel.toViewState(p1 as TpslState, null)
        11 -> (target as DigitalConfirmationViewModel).selectedAsset.postValue((p1 as InstrumentState).asset)
        12 -> (target as FxConfirmationViewModel).infoData.postValue(p1 as FxConfirmationViewModel.InvestAndTimeData)
        else -> (target as PromoCentreRepositoryImpl).currencyUpdates.observeWith(RxSchedulers.background)
            .mapItems(CallbackAdapter(ValueBoundFunction(p1 as String, 2), 15))
            .withItem(p1)
    }
}
