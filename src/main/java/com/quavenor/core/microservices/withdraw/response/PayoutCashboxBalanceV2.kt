package com.quavenor.core.microservices.withdraw.response

import java.io.Serializable

/** A balance of the user that the payout cashbox offers to withdraw from. */
class PayoutCashboxBalanceV2 : Serializable
