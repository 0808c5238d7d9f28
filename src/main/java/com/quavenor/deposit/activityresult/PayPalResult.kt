package com.quavenor.deposit.activityresult

/** What came back from a PayPal payment attempt; [error] is set when it failed. */
class PayPalResult(val error: Exception? = null)
