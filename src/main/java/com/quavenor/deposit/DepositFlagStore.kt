package com.quavenor.deposit

import com.quavenor.core.data.prefs.SharedPrefs

/** The deposit flags of the balance (or user) with [id], kept in [prefs]. */
class DepositFlagStore(
    val id: Long,
    val prefs: SharedPrefs,
)
