package com.quavenor.withdrawal.presentation

import app.di.CommonRouter

/**
 * The withdrawal screens' router: opens them through its [navigator]; the deposit, which the
 * withdrawal screens also open, through [depositRouter].
 */
class WithdrawalRouterImpl(
    val navigator: WithdrawalNavigator,
    val depositRouter: CommonRouter = object : CommonRouter {},
)
