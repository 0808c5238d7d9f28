package com.quavenor.deposit.dark.cashout.domain

class CashoutNotApplyedBonusException : Exception("Not available bonus")
