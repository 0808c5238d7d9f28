package com.quavenor.withdraw.navigator

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.meldevo.MeldeVoLoadTracker
import com.quavenor.R
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.staking.balance_hint.StakingBalanceHintViewModel
import com.quavenor.staking.common.di.StakingComponent
import com.quavenor.withdraw.methods.WithdrawMethodsFragment
import com.quavenor.withdraw.staking.WithdrawStakingBanner
import databinding.WithdrawNavigatorFragmentBinding
import navigation.BaseNavigatorFragment
import navigation.Navigator

/**
 * Hosts the withdrawal flow: it opens the list of payout methods first and shows each next screen
 * in its container; back ([navigateBack]) leaves the screen on top, or the flow from its first one.
 */
class WithdrawNavigatorFragment : BaseNavigatorFragment(R.layout.withdraw_navigator_fragment) {

    /** The flow's views: the staking banner and the container; bound once the view is made. */
    lateinit var binding: WithdrawNavigatorFragmentBinding
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = WithdrawNavigatorFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this).get(WithdrawNavigatorViewModel::class.java)
        viewModel.router.observe(viewLifecycleOwner) { command -> command(this) }
        // The errors the flow's screens hit (a refused cashbox, a payout not made) show as a toast with their message, as
        // the deposit flow's do (first-commit depositobservers.ErrorEventsObserver).
        viewModel.errors.observe(viewLifecycleOwner) { error -> error?.message?.let { com.quavenor.core.CoreServices.showToast(requireContext(), 0, it) } }
        viewModel.load()
        // The staking banner over the flow (first-commit MeldeVoLoadTracker kind 2) offers staking while the server
        // has staking settings: the best rate, as first-commit StakingBalanceHintViewModel's description tells it.
        val stakingHint = ViewModelProvider(this).get(StakingBalanceHintViewModel::class.java)
        stakingHint.observe((stakingdi.StakingComponent.get(v3.AppComponentFactory.get(requireContext())) as StakingComponent).createHintUseCase().observeParams())
        stakingHint.description.observe(viewLifecycleOwner) { MeldeVoLoadTracker(this, 2).invoke(WithdrawStakingBanner(true, it.resolve(resources))) }
    }

    /** The flow's navigator ([navigator]). */
    fun getNavigator(): Navigator = navigator()

    /** The list of payout methods, with their limits shown. */
    override fun getNavEntry(): NavigatorEntry =
        NavigatorEntry.from(WithdrawMethodsFragment::class.java, Bundle().apply { putBoolean("ARG_SHOW_LIMITS", true) })

    override fun getContainerId(): Int = R.id.container

    companion object {
        const val TAG = "WithdrawNavigatorFragment"
    }
}
