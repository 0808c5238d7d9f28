package com.quavenor.deposit.dark.cashout.domain

/** The bonus part of an [AmountBonusState]; nothing reads its contents. */
class CashoutBonusInfo
