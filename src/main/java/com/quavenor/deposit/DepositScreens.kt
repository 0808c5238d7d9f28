package com.quavenor.deposit

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.callbacks5.RxDispatchCallbackOne
import app.chat.notifications.SupportChatRouter
import app.deposit.navigation.FragmentActions
import app.dispatch3.DepositResultMapper
import app.ui.callbacks2.RouterAction
import com.quavenor.cashback.ui.deposit.faq.CashbackDepositFaqFragment
import com.quavenor.cashback.ui.deposit.welcome.CashbackDepositWelcomeFragment
import com.quavenor.core.microservices.billing.response.PayResponse
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.deposit.currency_selector.DepositCurrencySelectorFragment
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusFragment
import com.quavenor.deposit.dark.bonus.failed.FailedBonusFragment
import com.quavenor.deposit.dark.methods.MethodsDarkFragment
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.deposit.dark.success.DepositFeedbackBottomSheetFragment
import com.quavenor.deposit.dark.success.DepositSuccessFragment
import com.quavenor.deposit.failure.DepositFailureFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.payment_process.DepositPaymentProcessFragment
import com.quavenor.deposit.waiting.DepositWaitingFragment
import com.quavenor.depositchathint.ui.hint.DepositChatHintFragment
import com.quavenor.deposit_bonus.ui.faq.AldaFenFaqDialog

/** The tag of the list of deposit methods on the flow's back stack. */
val ARG_TAG_DEPOSIT_METHODS: String = MethodsDarkFragment.TAG

/** The tag of the chosen method's payment screen on the flow's back stack. */
val TAG_DEPOSIT_PAY: String = DepositPerformDarkFragment.TAG

/** The deposit result dialog asking for a rating. */
typealias DepositFeedbackDialog = DepositFeedbackBottomSheetFragment

/** A screen of the deposit flow that [DepositRouter] opens; [isDialog] screens open over the flow. */
sealed class DepositScreen(val isDialog: Boolean = false) {
    abstract fun navEntry(): NavigatorEntry

    /**
     * The first-commit command that opens this screen from a screen of the flow, where the first commit
     * holds one; [openScreen] runs it in place of opening [navEntry] itself.
     */
    open fun command(): ((Any?) -> Any?)? = null
}

class OpenCashboxPayScreen : DepositScreen() {
    override fun navEntry() = DepositPerformDarkFragment.navEntry()
}

class OpenBonusProposalsScreen : DepositScreen() {
    override fun navEntry() = ChooseBonusFragment.navEntry()
}

class OpenBonusFailScreen(val response: PayResponse, val depositParams: DepositParams) : DepositScreen() {
    override fun navEntry() = FailedBonusFragment.navEntry(response, depositParams)

    /** First-commit [RouterAction] kind 0: the failed-bonus screen of [response] and [depositParams] on the flow. */
    override fun command() = RouterAction(0, response, depositParams)
}

class OpenBonusFaqScreen : DepositScreen(isDialog = true) {
    override fun navEntry() = AldaFenFaqDialog.navEntry()
}

class FailPayScreen : DepositScreen() {
    override fun navEntry() = DepositFailureFragment.navEntry
}

class CashbackFaqScreen : DepositScreen() {
    override fun navEntry() = CashbackDepositFaqFragment.navEntry()

    /** First-commit [FragmentActions] kind 1: the cashback questions on the flow. */
    override fun command() = FragmentActions(1)
}

class CashbackWelcomeScreen : DepositScreen() {
    override fun navEntry() = CashbackDepositWelcomeFragment.navEntry()
}

class DepositChatPopupScreen : DepositScreen(isDialog = true) {
    override fun navEntry() = DepositChatHintFragment.navEntry()
}

class OpenCurrencySelectScreen(
    val cashboxItem: CashboxItem,
    val availableCurrencies: List<CurrencyBilling>,
) : DepositScreen() {
    override fun navEntry() = DepositCurrencySelectorFragment.createNavigatorEntry(cashboxItem, availableCurrencies)
}

class OpenDepositFeedbackDialog(val initialRating: Int?) : DepositScreen(isDialog = true) {
    override fun navEntry() = DepositFeedbackBottomSheetFragment.createNavigatorEntry(initialRating)
}

class ProcessingPayScreen : DepositScreen() {
    override fun navEntry() = DepositPaymentProcessFragment.navigationEntry

    /** First-commit [RxDispatchCallbackOne] kind 2: the payment process screen over the flow's current one. */
    override fun command() = RxDispatchCallbackOne(2)
}

class WaitingScreen : DepositScreen() {
    override fun navEntry() = DepositWaitingFragment.navEntry()
}

class SuccessPayScreen : DepositScreen() {
    override fun navEntry() = DepositSuccessFragment.createNavigatorEntry()

    /** First-commit [DepositResultMapper] kind 1: the success screen in place of the payment process screen, if one is open. */
    override fun command() = DepositResultMapper(1)
}

/** A bundle filled in by [block]. */
fun bundle(block: Bundle.() -> Unit): Bundle = Bundle().apply(block)

/** Opens [screen] in the deposit flow this fragment belongs to, or over it when it is a dialog. */
fun IQFragment.openScreen(screen: DepositScreen) {
    val command = screen.command()
    if (command != null) {
        command(this)
    } else if (screen.isDialog) {
        IDialogRouter.getInstance().show(this, screen.navEntry(), null)
    } else {
        DepositNavigatorFragment.getNavigator(this).open(screen.navEntry(), true)
    }
}

/** Closes this screen. */
fun IQFragment.closeScreen() = close()

/** Opens the support chat from this screen. */
fun IQFragment.openSupport() = SupportChatRouter().openSupport(this)

/** Goes back to the deposit flow's screen before. */
fun IQFragment.back() {
    DepositNavigatorFragment.getNavigator(this).back()
}

/** Hands [result] under [key] to whoever opened the deposit flow, and closes the flow. */
fun IQFragment.sendResult(key: String, result: Bundle) {
    val flow = DepositNavigatorFragment.find(this)
    flow.parentFragmentManager.setFragmentResult(key, result)
    flow.close()
}

/** Closes the open dialogs of class [dialogClass] of this screen's activity. */
fun IQFragment.closeDialog(dialogClass: Class<out Fragment>) {
    val manager = requireActivity().supportFragmentManager
    manager.fragments.filter { dialogClass.isInstance(it) }.forEach { dialog ->
        if (dialog is DialogFragment) dialog.dismissAllowingStateLoss()
        else manager.beginTransaction().remove(dialog).commitAllowingStateLoss()
    }
}

/** Closes the deposit flow's screens above the one tagged [tag] ([flags] as [FragmentManager.popBackStack]). */
fun IQFragment.popBackStack(tag: String, flags: Int) {
    DepositNavigatorFragment.getNavigator(this)
        .popTo(tag, flags and FragmentManager.POP_BACK_STACK_INCLUSIVE != 0)
}
