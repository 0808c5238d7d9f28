package com.quavenor.low_balance.di

import app.lowbalance.LowBalanceComponent2

/** What the app gives the low balance warning: a new component of its own on each call. */
interface LowBalanceAppComponent {
    fun createLowBalanceComponent(): LowBalanceComponent2
}
