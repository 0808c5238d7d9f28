package com.quavenor.cashback.ui.deposit.navigation

/** A step of the cashback deposit flow that its pages ask the navigator to take. */
sealed class CashbackDepositNavigationEvent
