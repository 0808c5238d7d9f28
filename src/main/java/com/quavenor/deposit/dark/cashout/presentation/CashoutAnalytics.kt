package com.quavenor.deposit.dark.cashout.presentation

import analytics.Analytics

/** The cash-out screen's analytics: its events go through [analytics]. */
class CashoutAnalytics(val analytics: Analytics)
