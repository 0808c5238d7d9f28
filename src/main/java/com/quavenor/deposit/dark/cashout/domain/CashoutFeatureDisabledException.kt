package com.quavenor.deposit.dark.cashout.domain

class CashoutFeatureDisabledException : Exception("Feature is disabled")
