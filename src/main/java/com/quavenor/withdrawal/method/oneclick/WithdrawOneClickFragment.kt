package com.quavenor.withdrawal.method.oneclick

import actions.OneClickActions
import amount.AmountInputSettings
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import app.functions9.SwitchLambda
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.withdraw.WithdrawNavigator
import com.quavenor.withdraw.complete.WithdrawCompleteFragment
import com.quavenor.withdraw.fields.WithdrawFieldsFragment
import com.quavenor.withdraw.navigator.WithdrawNavigatorFragment
import com.quavenor.withdraw.navigator.WithdrawNavigatorViewModel
import com.quavenor.withdrawal.methodlist.state.WithdrawalHeaderState
import com.quavenor.withdrawal.presentation.WithdrawalArgs
import java.math.BigDecimal
import kyc.questionnaire.KycBundleArgs
import velrorex.ui.SwitchActionAlt

/**
 * The one-click withdrawal of the withdrawal flow (the destination `withdrawOneClickFragment` that
 * the first-commit OneClickLambda opens, with its [WithdrawalArgs.OneClick] under "Args"): shows
 * [OneClickContent]; its button asks for the payout through SwitchActionAlt's payout branch, and a
 * payout made opens [WithdrawCompleteFragment]. Its toolbar's back leaves it through the flow's router
 * (first-commit [SwitchLambda] kind 15).
 */
class WithdrawOneClickFragment : IQFragment() {

    /** What the screen's amount field and button do. */
    lateinit var actions: OneClickActions
        private set

    /** The line under the amount field. */
    private val hint = mutableStateOf("")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = KycBundleArgs.getOneClickArgs(requireArguments()) as WithdrawalArgs.OneClick
        val flow = ViewModelProvider(WithdrawNavigator.from(this)).get(WithdrawNavigatorViewModel::class.java)
        val model = ViewModelProvider(this).get(OneClickPayoutViewModel::class.java)
        model.paymentMethod = args.oneClick.id
        model.currencyProvider = OneClickPayoutViewModel.CurrencyProvider { args.balance.currency }
        val input = mutableStateOf("")
        actions = object : OneClickActions {
            override fun onAmountChanged(amount: String) {
                input.value = amount
                model.amount.value = amount.replace(',', '.').toBigDecimalOrNull() ?: BigDecimal.ZERO
            }

            override fun onWithdrawClick() {
                SwitchActionAlt(model, 2).invoke()
            }
        }
        val limit = args.oneClick.limit
        val header = WithdrawalHeaderState(
            WithdrawalHeaderState.Info(R.string.available, "${args.balance.amount} ${args.balance.currency}"),
            WithdrawalHeaderState.Info(R.string.withdrawal_limits, "${limit.minAmount} – ${limit.maxAmount ?: args.balance.amount}")
        )
        val fee = mutableStateOf("")
        val faq = mutableStateOf(emptyList<Any>())
        val enabled = derivedStateOf { model.amount.value > BigDecimal.ZERO }
        return ComposeView(inflater.context).apply {
            setContent {
                OneClickContent(
                    args.oneClick.name, { SwitchLambda(flow, 15).invoke(null) }, header, input, getString(R.string.withdraw_amount), hint,
                    AmountInputSettings(2), actions, fee, faq, {}, enabled, emptyList<Any>(), {}
                )
            }
        }
    }

    /** A refused payout's message is shown under the amount; a payout made opens [WithdrawCompleteFragment]. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ViewModelProvider(this).get(OneClickPayoutViewModel::class.java)
        model.errorMessages.liveData.observe(viewLifecycleOwner) { hint.value = it }
        model.invoiceRouter.invoices.observe(viewLifecycleOwner) {
            WithdrawNavigator.from(this).getNavigator().navigate(NavigatorEntry.from(WithdrawCompleteFragment::class.java), false)
        }
    }

    /**
     * The withdrawal flow ([flow]) as the NavHost that the first-commit openers navigate:
     * `withdrawOneClickFragment` shows this screen with the opener's arguments, `withdrawAmountFragment` the picked
     * method's form ([WithdrawFieldsFragment]) with them.
     */
    class Opener(context: Context, private val flow: WithdrawNavigatorFragment) : NavHostController(context) {
        override fun navigate(resId: Int, args: Bundle?) {
            super.navigate(resId, args)
            if (resId == R.id.withdrawOneClickFragment) {
                flow.getNavigator().navigate(NavigatorEntry.from(WithdrawOneClickFragment::class.java, args), true)
            }
            if (resId == R.id.withdrawAmountFragment) {
                flow.getNavigator().navigate(NavigatorEntry.from(WithdrawFieldsFragment::class.java, args), true)
            }
        }
    }
}
