package com.quavenor.core.data.mediators

import balancemediator.BalanceMediator

/** Keeps the user's balances in step; one per app component. */
class BalanceMediatorImpl : BalanceMediator
