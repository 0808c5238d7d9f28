package com.quavenor.balance.common.di

/** The balance screens' component: the custom practice balance screen is built from it. */
interface BalanceComponent
