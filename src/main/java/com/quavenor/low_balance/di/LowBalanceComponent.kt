package com.quavenor.low_balance.di

/** The objects of the low balance warning. */
interface LowBalanceComponent
