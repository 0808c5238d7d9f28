package com.quavenor.staking.common.ui.fragment

import androidx.compose.runtime.Composable
import com.quavenor.staking.common.di.StakingComponent

/**
 * The content of the staking flow's start screen, built from [component]. The flow's screens have
 * no composables of their own in this code, so the route shows nothing.
 */
class StakingStartContent(val component: StakingComponent) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
    }
}
