/*
 * Declares a LiveDataHolder typed for StakingRouter, built from a Marker.
 */
package app.callbacks

import com.quavenor.staking.common.ui.navigation.StakingRouter
import routing.LiveDataHolder
import routing.Marker

class StakingRouterScope(marker: Marker) : LiveDataHolder<StakingRouter>(marker)
