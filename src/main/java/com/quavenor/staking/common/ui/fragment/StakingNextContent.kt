package com.quavenor.staking.common.ui.fragment

import androidx.compose.runtime.Composable
import com.quavenor.staking.common.di.StakingComponent

/**
 * The content of the staking flow's next screen, built from [component]. The flow's screens have
 * no composables of their own in this code, so the route shows nothing.
 */
class StakingNextContent(val component: StakingComponent) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
    }
}
