package com.quavenor.core.data.mediators

/** Limits of the user's balances; one per app component. */
class BalanceLimiter
