package com.quavenor.staking.thanks

import androidx.lifecycle.ViewModel
import app.callbacks.StakingRouterScope
import com.quavenor.staking.common.ui.navigation.StakingArgs

/**
 * The model of the staking result screen: the outcome in [args] (whether the stake went through,
 * the amount and period, the error code), and [navigation], where the screen's commands go.
 */
class StakingResultViewModel(
    val args: StakingArgs.ResultScreen,
    val navigation: StakingRouterScope,
) : ViewModel() {

    /** True when the stake went through. */
    val isSuccess: Boolean get() = args.success
}
