/*
 * Declares a PlainHolder typed for StakingRouter, built from a Marker.
 */
package app.callbacks

import com.quavenor.staking.common.ui.navigation.StakingRouter
import routing.Marker
import routing.PlainHolder

class StakingRouterHolder(marker: Marker) : PlainHolder<StakingRouter>(marker)
