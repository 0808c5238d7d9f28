/*
 * Each method returns a function that, when later called with an IQFragment, does one navigation
 * step on that fragment: it opens a screen object, opens support, closes a dialog, goes back,
 * sends a result or pops the back stack. The methods keep no state, and nothing happens until the
 * returned function is invoked. The companion object implements the interface, so DepositRouter
 * itself can be passed wherever a router is needed. Closing the deposit reports the outcome to the
 * navigator through a fragment result under DepositNavigatorFragment's request key.
 */
package com.quavenor.deposit

import com.quavenor.core.microservices.billing.response.PayResponse
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment

interface DepositRouter {
    fun openMethod(): Function1<IQFragment, Unit>
    fun openBonusChoose(): Function1<IQFragment, Unit>
    fun openBonusFaq(): Function1<IQFragment, Unit>
    /**
     * The failed pay response and the deposit parameters are handed on unchanged to the bonus
     * failure screen.
     */
    fun openBonusFailed(response: PayResponse, depositParams: DepositParams): Function1<IQFragment, Unit>
    fun openCashbackFaq(): Function1<IQFragment, Unit>
    fun openCashbackWelcome(): Function1<IQFragment, Unit>
    fun openDepositChatPopup(): Function1<IQFragment, Unit>

    /**
     * A null initialRating is passed through as is, so the dialog can open with no rating preset.
     */
    fun openFeedbackDialog(initialRating: Int?): Function1<IQFragment, Unit>
    fun closeFeedbackDialog(): Function1<IQFragment, Unit>

    fun backCashback(): Function1<IQFragment, Unit>
    fun closeCashback(): Function1<IQFragment, Unit>

    fun openCurrencySelector(
        selectedItem: CashboxItem,
        availableCurrencies: List<CurrencyBilling>
    ): Function1<IQFragment, Unit>

    fun openSupport(): Function1<IQFragment, Unit>

    fun openPaymentProcess(): Function1<IQFragment, Unit>
    fun openWaitingScreen(): Function1<IQFragment, Unit>
    fun openSuccessScreen(): Function1<IQFragment, Unit>
    fun openFailureScreen(): Function1<IQFragment, Unit>

    fun closeDeposit(isSuccessfulDeposit: Boolean): Function1<IQFragment, Unit>

    fun goBackToMethods(): Function1<IQFragment, Unit>
    fun goBackToMethod(): Function1<IQFragment, Unit>

    /**
     * Every navigation step is defined here as a plain lambda, so the router needs no instance or
     * setup.
     */
    companion object : DepositRouter {
        override fun openMethod(): Function1<IQFragment, Unit> = { router ->
            router.openScreen(OpenCashboxPayScreen())
        }

        override fun openBonusChoose(): Function1<IQFragment, Unit> = { router: IQFragment ->
            router.openScreen(OpenBonusProposalsScreen())
        }

        override fun openBonusFaq(): Function1<IQFragment, Unit> = { router: IQFragment ->
            router.openScreen(OpenBonusFaqScreen())
        }

        override fun openBonusFailed(
            response: PayResponse,
            depositParams: DepositParams
        ): Function1<IQFragment, Unit> = { router: IQFragment ->
            router.openScreen(OpenBonusFailScreen(response, depositParams))
        }

        override fun openCashbackFaq(): Function1<IQFragment, Unit> = { router: IQFragment ->
            router.openScreen(CashbackFaqScreen())
        }

        override fun openCashbackWelcome(): Function1<IQFragment, Unit> = { router: IQFragment ->
            router.openScreen(CashbackWelcomeScreen())
        }

        override fun openCurrencySelector(
            selectedItem: CashboxItem,
            availableCurrencies: List<CurrencyBilling>
        ): Function1<IQFragment, Unit> = { router: IQFragment ->
            router.openScreen(
                OpenCurrencySelectScreen(
                    cashboxItem = selectedItem,
                    availableCurrencies = availableCurrencies
                )
            )
        }

        // Support is opened by the fragment's own openSupport call rather than through openScreen
        // with a screen object.
        override fun openSupport(): Function1<IQFragment, Unit> = { router: IQFragment ->
            router.openSupport()
        }

        override fun openDepositChatPopup(): Function1<IQFragment, Unit> = { router: IQFragment ->
            router.openScreen(
                DepositChatPopupScreen()
            )
        }

        override fun openFeedbackDialog(initialRating: Int?): Function1<IQFragment, Unit> = { router: IQFragment ->
            router.openScreen(
                OpenDepositFeedbackDialog(
                    initialRating = initialRating
                )
            )
        }

        // The dialog is found by the class DepositFeedbackDialog, not by the
        // OpenDepositFeedbackDialog screen that opened it.
        override fun closeFeedbackDialog(): Function1<IQFragment, Unit> = { router: IQFragment ->
            router.closeDialog(DepositFeedbackDialog::class.java)
        }

        // backCashback goes one step back, while closeCashback closes the current screen.
        override fun backCashback(): Function1<IQFragment, Unit> = { router: IQFragment ->
            router.back()
        }

        override fun closeCashback(): Function1<IQFragment, Unit> = { router: IQFragment ->
            router.closeScreen()
        }

        override fun openPaymentProcess(): Function1<IQFragment, Unit> = { router: IQFragment ->
            router.openScreen(ProcessingPayScreen())
        }

        override fun openWaitingScreen(): Function1<IQFragment, Unit> = { router: IQFragment ->
            router.openScreen(WaitingScreen())
        }

        override fun openSuccessScreen(): Function1<IQFragment, Unit> = { router: IQFragment ->
            router.openScreen(SuccessPayScreen())
        }

        override fun openFailureScreen(): Function1<IQFragment, Unit> = { router: IQFragment ->
            router.openScreen(FailPayScreen())
        }

        // For example, closeDeposit(true) sends a bundle under REQUEST_DEPOSIT_RESULT with
        // ARG_DEPOSIT_SUCCESSFUL set to true, so the listener reads the outcome from that key.
        override fun closeDeposit(isSuccessfulDeposit: Boolean): Function1<IQFragment, Unit> = { router: IQFragment ->
            router.sendResult(
                DepositNavigatorFragment.REQUEST_DEPOSIT_RESULT,
                bundle {
                    putBoolean(
                        DepositNavigatorFragment.ARG_DEPOSIT_SUCCESSFUL,
                        isSuccessfulDeposit
                    )
                }
            )
        }

        // Pops the back stack to the entry tagged ARG_TAG_DEPOSIT_METHODS with flag 0. The
        // trailing Unit makes the lambda's result Unit whatever popBackStack returns.
        override fun goBackToMethods(): Function1<IQFragment, Unit> = { router: IQFragment ->
            router.popBackStack(ARG_TAG_DEPOSIT_METHODS, 0)
            Unit
        }

        // Works the same as goBackToMethods, but pops to the TAG_DEPOSIT_PAY entry, the pay step,
        // instead of the methods list.
        override fun goBackToMethod(): Function1<IQFragment, Unit> = { router: IQFragment ->
            router.popBackStack(TAG_DEPOSIT_PAY, 0)
            Unit
        }
    }
}
