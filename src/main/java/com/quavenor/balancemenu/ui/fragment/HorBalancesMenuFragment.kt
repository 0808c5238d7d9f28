package com.quavenor.balancemenu.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.binding.MultiCaseCallback
import com.quavenor.R
import com.quavenor.balance.custom_demo_balance.ui.amount_input.CustomDemoBalanceFragment
import com.quavenor.core.microservices.billing.response.deposit.CurrencyData
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.fragment.rightpanel.trailing.TrailingActionClickListener
import com.quavenor.fragment.rightpanel.trailing.TrailingKeyboardClickListener
import com.quavenor.fragment.rightpanel.trailing.TrailingMinusClickListener
import com.quavenor.fragment.rightpanel.trailing.TrailingPlusClickListener
import com.quavenor.staking.balance_hint.StakingBalanceHintViewModel
import com.quavenor.staking.common.di.StakingComponent
import databinding.HorBalancesMenuBinding

/** The menu of the user's balances, over the trade room: the vertical menu's model with the horizontal layout. */
class HorBalancesMenuFragment : VerBalancesMenuFragment(R.layout.hor_balances_menu) {

    /** The menu's views; set when its view is made. */
    lateinit var binding: HorBalancesMenuBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = HorBalancesMenuBinding.bind(view)
        // The multi-balance banner follows the model's currencies (MultiCaseCallback case 2).
        val bannerCallback = MultiCaseCallback(this, 2)
        getViewModel().welmeTiaBanner.observe(viewLifecycleOwner) { bannerCallback.invoke(it) }
        // A tap on the banner opens the multi-balance flow over the room, for the first balance it names.
        binding.balancesWelmeTia.root.setOnClickListener {
            val code = getViewModel().welmeTiaBanner.value?.text.toString().substringBefore(", ")
            com.quavenor.core.ui.navigation.IDialogRouter.getInstance().show(
                this, com.quavenor.multi_balance.common.ui.fragment.WelmeTiaFragment.navEntry(CurrencyData(code)),
                com.quavenor.activity.LanteRelActivity.CONTAINER_ID)
        }
        // Each balance's row shows once the balance is known; it selects the real balance (type 1) or the
        // practice one (type 4); the icons show their tips.
        val primary = view.findViewById<View>(R.id.primaryView)
        val secondary = view.findViewById<View>(R.id.secondaryView)
        // The practice balance's row showing asks for the custom practice balance hint (first-commit CallbackDispatcher
        // kind 10: only with the "custom-demo-balance" feature's params and the hint not yet shown).
        val demoHintCallback = app.lambdas2.CallbackDispatcher(getViewModel(), 10)
        getViewModel().state.observe(viewLifecycleOwner) { state ->
            primary.visibility = if (state.primaryItem != null) View.VISIBLE else View.GONE
            secondary.visibility = if (state.secondaryItem != null) View.VISIBLE else View.GONE
            state.secondaryItem?.let { demoHintCallback.invoke(it.balanceId) }
        }
        // A tap on the custom practice balance hint opens the screen that sets the practice balance, with the feature's params.
        val demoHint = view.findViewById<View>(R.id.customDemoHint)
        getViewModel().customDemoHint.observe(viewLifecycleOwner) { demoHint.visibility = View.VISIBLE }
        demoHint.setOnClickListener {
            com.quavenor.core.ui.navigation.IDialogRouter.getInstance().show(
                this, CustomDemoBalanceFragment.navEntry(getViewModel().customDemoBalanceParams!!),
                com.quavenor.activity.LanteRelActivity.CONTAINER_ID)
        }
        // The staking hint shows while the server offers staking plans, with the texts of first-commit
        // StakingBalanceHintViewModel: their best yearly rate, from the staking settings of the staking component's hint use case.
        val stakingHint = view.findViewById<TextView>(R.id.stakingHint)
        getViewModel().observeHint().observe(viewLifecycleOwner) { options ->
            stakingHint.visibility = if ((options as List<*>).isEmpty()) View.GONE else View.VISIBLE
        }
        val hintModel = ViewModelProvider(this)[StakingBalanceHintViewModel::class.java]
        hintModel.observe((stakingdi.StakingComponent.get(v3.AppComponentFactory.get(requireContext())) as StakingComponent).createHintUseCase().observeParams())
        hintModel.description.observe(viewLifecycleOwner) { stakingHint.text = "${hintModel.title.value?.resolve(resources)}\n${it.resolve(resources)}" }
        // A tap on the hint opens the staking flow over the room.
        stakingHint.setOnClickListener {
            com.quavenor.core.ui.navigation.IDialogRouter.getInstance().show(
                this, com.quavenor.staking.common.ui.fragment.StakingFragment.navEntry(),
                com.quavenor.activity.LanteRelActivity.CONTAINER_ID)
        }
        primary.setOnClickListener(TrailingKeyboardClickListener(this, 1))
        secondary.setOnClickListener(TrailingMinusClickListener(this, 2))
        view.findViewById<View>(R.id.bonusBadgeIcon).setOnClickListener(TrailingPlusClickListener(this, 1))
        view.findViewById<View>(R.id.marginInfo).setOnClickListener(TrailingActionClickListener(this, 2))
    }

    companion object {
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(HorBalancesMenuFragment::class.java)
    }
}
