package stakingui

import androidx.compose.runtime.Composable
import com.quavenor.staking.common.di.StakingComponent

/**
 * The content of the staking flow's destination screen, built from [component]. The flow's
 * screens have no composables of their own in this code, so the destination shows nothing.
 */
class StakingDestinationContent(val component: StakingComponent) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
    }
}
