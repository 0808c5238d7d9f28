package com.quavenor.staking.common.ui.navigation

import routing.Marker

/** The staking feature's router, as its navigation holders (StakingRouterHolder, StakingRouterScope) keep it. */
interface StakingRouter : Marker
