package com.quavenor.withdrawal.presentation

/** The withdrawal screens' router: opens them through its [navigator]. */
class WithdrawalRouterImpl(val navigator: WithdrawalNavigator)
