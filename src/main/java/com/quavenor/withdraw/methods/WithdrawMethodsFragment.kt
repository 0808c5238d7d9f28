package com.quavenor.withdraw.methods

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.databinding.WithdrawMethodItemBinding
import app.dialog.ConfirmDialogModel
import app.dialog.DismissDialogAction
import app.dialog.UnlinkPayoutDialogAction
import app.dialogs.DialogNavigator
import com.quavenor.core.microservices.withdraw.response.adapter.CommonOneClickWithdrawMethod
import com.quavenor.dialogs.SimpleDialog
import app.functions3.ActionFunction
import app.methodclick.MethodClickHandler
import app.security.sessions.FragmentValueSupplier
import app.unlinkclick.UnlinkClickHandler
import app.withdraw.methods.WithdrawMethodViewHolder
import app.withdraw.methods.WithdrawMethodViewModel
import app.withdraw.methods.WithdrawMethodsHolder
import app.withdrawnav.WithdrawNavigatorState
import app.withdrawstate.WithdrawMethodsState
import com.quavenor.R
import com.quavenor.core.microservices.withdraw.response.PayoutInProgressV2
import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.withdraw.WithdrawNavigator
import com.quavenor.withdraw.fields.WithdrawFieldsFragment
import com.quavenor.withdraw.selection.WithdrawSelectedMethod
import com.quavenor.withdraw.navigator.WithdrawNavigatorFragment
import com.quavenor.withdraw.navigator.WithdrawNavigatorViewModel
import com.quavenor.withdrawal.method.oneclick.WithdrawOneClickFragment
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxBalanceV2
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodLimitsV2
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodV2
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxOneClickV2
import com.quavenor.core.microservices.withdraw.response.PayoutOneClickLimitV2
import app.navigation2.OneClickLambda
import app.navigation2.WithdrawalMethodLambda
import app.navigation2.OpenFragmentLambda
import com.quavenor.withdrawal.presentation.WithdrawalNavigator
import com.quavenor.withdrawal.presentation.WithdrawalRouterImpl
import databinding.WithdrawMethodsFragmentBinding
import ui.lambdas.ActionHandler

/**
 * The withdrawal screen with the list of payout methods; its arguments say whether the limits are
 * shown ("ARG_SHOW_LIMITS") and whether a short list is centred ("ARG_ALIGN_TO_CENTER_IF_FEW").
 */
class WithdrawMethodsFragment : IQFragment(R.layout.withdraw_methods_fragment) {

    /** The screen's views; bound once the view is made. */
    lateinit var binding: WithdrawMethodsFragmentBinding
        private set

    /** The user's payouts still in progress, as the flow's state lists them; the screen shows a row for each. */
    val payoutsInProgress = mutableStateOf(emptyList<PayoutInProgressV2>())

    /** The rows of the methods, one [WithdrawMethodItemBinding] each, in the order of the flow's state. */
    lateinit var methodsList: LinearLayout
        private set

    /** The button that turns the list's edit mode (unlinking one-click methods) on and off. */
    lateinit var editButton: TextView
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = WithdrawMethodsFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        val content = LinearLayout(view.context).apply { orientation = LinearLayout.VERTICAL }
        editButton = TextView(view.context).apply { visibility = View.GONE }
        methodsList = LinearLayout(view.context).apply { orientation = LinearLayout.VERTICAL }
        content.addView(editButton)
        // The user's payouts still in progress, a row each above the methods (first-commit ActionHandler kind 3); a row tapped opens its payout.
        content.addView(ComposeView(view.context).apply {
            setContent { LazyColumn { payoutsInProgress.value.forEach { ActionHandler(3, listOf(it), { openPayout(it) }).invoke(this) } } }
        })
        content.addView(methodsList)
        binding.root.addView(content)

        val model = ViewModelProvider(this).get(WithdrawMethodViewModel::class.java)
        model.editButton.observe(viewLifecycleOwner) { state ->
            editButton.visibility = if (state.isVisible) View.VISIBLE else View.GONE
            editButton.setText(state.text)
        }
        editButton.setOnClickListener { model.toggleEditMode() }
        val flow = ViewModelProvider(WithdrawNavigator.from(this)).get(WithdrawNavigatorViewModel::class.java)
        var alerts = emptyMap<CommonBaseWithdrawMethod, Any>()
        flow.stateHolder.state.observe(viewLifecycleOwner) { state: WithdrawNavigatorState ->
            alerts = state.alerts
            payoutsInProgress.value = state.status
            model.methodsState.value = WithdrawMethodsState(state.methods, state.warnings)
        }
        model.state.observe(viewLifecycleOwner) { state -> if (state != null) showMethods(state, alerts) }
    }

    /** Binds a row per method; a tap goes through the app's method click (its alert, or [selectMethod]). */
    private fun showMethods(state: WithdrawMethodsState, alerts: Map<CommonBaseWithdrawMethod, Any>) {
        methodsList.removeAllViews()
        val showLimit = FragmentValueSupplier(this, 2).invoke() as Boolean
        val mask = WithdrawNavigator.from(this).let { flow ->
            ViewModelProvider(flow).get(WithdrawNavigatorViewModel::class.java).balanceData.value?.currency?.mask()
        } ?: "%s"
        for (item in WithdrawMethodsHolder(state.methods).lazyItems.value) {
            val row = WithdrawMethodItemBinding.inflate(layoutInflater, methodsList, true)
            val method = item.method
            WithdrawMethodViewHolder(
                row, method, mask, showLimit, true, state.isEditMode,
                MethodClickHandler { ActionFunction(method, this, 2, alerts[method]).invoke(row.withdrawMethodContainer) },
                UnlinkClickHandler { confirmUnlink(method) }
            )
        }
    }

    /**
     * Asks whether to unlink the one-click [method]; its confirm action sends the unlink request
     * ([UnlinkPayoutDialogAction]), after which the flow loads the methods again.
     */
    private fun confirmUnlink(method: CommonBaseWithdrawMethod) {
        val oneClick = method as? CommonOneClickWithdrawMethod ?: return
        val model = ConfirmDialogModel(
            oneClick.getName(),
            getString(R.string.one_click_disable_confirm, oneClick.getName()),
            DismissDialogAction(getString(R.string.cancel_text)),
            UnlinkPayoutDialogAction(getString(R.string.ok_text), oneClick.oneClickId),
            SimpleDialog.Style.DARK
        )
        DialogNavigator.show(this, SimpleDialog.newInstance(model))
    }

    /**
     * A payout in progress tapped: opens the screen of its withdrawal request, with the payout's details and the checks it
     * passed, through the withdrawal router (first-commit [OpenFragmentLambda]).
     */
    fun openPayout(payout: PayoutInProgressV2) =
        OpenFragmentLambda(WithdrawalRouterImpl(WithdrawalNavigator.Default), payout.id).invoke(this)

    /** The payout method picked from the list, for the flow to go on with. */
    val selectedMethod = MutableLiveData<CommonBaseWithdrawMethod>()

    /**
     * Picks [method], one that has no warning to show first, and opens its form
     * ([WithdrawFieldsFragment]) in the withdrawal flow with the flow's payout settings and balance.
     */
    fun selectMethod(method: CommonBaseWithdrawMethod) {
        selectedMethod.value = method
        val flow = WithdrawNavigator.from(this)
        val flowModel = ViewModelProvider(flow).get(WithdrawNavigatorViewModel::class.java)
        val state = flowModel.stateHolder.state.value ?: return
        if (method is CommonOneClickWithdrawMethod) return openOneClick(method, state, flow)
        flowModel.selection.value = WithdrawSelectedMethod(method, state.settings, state.balanceData)
        openMethod(method, state, flow)
    }

    /**
     * Opens the picked [method]'s form through the first-commit [WithdrawalMethodLambda] (kind 0, to
     * `withdrawAmountFragment`), with the balance and the method as the cashbox gave them and the payouts in progress.
     */
    private fun openMethod(method: CommonBaseWithdrawMethod, state: WithdrawNavigatorState, flow: WithdrawNavigatorFragment) {
        val balance = PayoutCashboxBalanceV2(state.balanceData.balance.id, state.balanceData.amount, state.balanceData.balance.currency)
        val cashboxMethod = PayoutCashboxMethodV2(
            method.id, method.code, method.getName(), method.iconName, method.rate,
            isDisabled = method.isDisabled, disabledReason = method.disabledReason,
            limit = method.amountLimit?.let { PayoutCashboxMethodLimitsV2(it.min, it.amount) },
            billingRestrictions = method.billingRestrictions, uvRestrictions = method.restrictions,
            isPreferred = method.isPreferred, defaultAmount = method.defaultAmount
        )
        WithdrawalMethodLambda(balance, cashboxMethod, 0, state.status).invoke(WithdrawOneClickFragment.Opener(requireContext(), flow))
    }

    /**
     * Opens the one-click [method]'s own screen through the first-commit [OneClickLambda], with the
     * balance and the one-click as the cashbox gave them and the payouts in progress.
     */
    private fun openOneClick(method: CommonOneClickWithdrawMethod, state: WithdrawNavigatorState, flow: WithdrawNavigatorFragment) {
        val balance = PayoutCashboxBalanceV2(state.balanceData.balance.id, state.balanceData.amount, state.balanceData.balance.currency)
        val oneClick = PayoutCashboxOneClickV2(
            method.type, method.amount, method.oneClickId, method.id, method.code, method.getName(), method.iconName, method.rate,
            isDisabled = method.isDisabled, disabledReason = method.disabledReason,
            limit = PayoutOneClickLimitV2(method.minAmount, method.amountLimit?.amount), isConfirmed = method.isConfirmed,
            cryptoParams = method.cryptoParams, account = method.account
        )
        OneClickLambda(balance, oneClick, state.status).invoke(WithdrawOneClickFragment.Opener(requireContext(), flow))
    }

    companion object
}
