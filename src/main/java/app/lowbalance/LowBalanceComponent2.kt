package app.lowbalance

import com.quavenor.low_balance.di.LowBalanceComponent

/** A component of the low balance warning. */
class LowBalanceComponent2 : LowBalanceComponent
