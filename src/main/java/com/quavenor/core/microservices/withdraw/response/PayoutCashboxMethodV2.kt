package com.quavenor.core.microservices.withdraw.response

import java.io.Serializable

/** A withdrawal method of the payout cashbox, filled in by the user on the next screen. */
class PayoutCashboxMethodV2 : Serializable
