package com.quavenor.core.microservices.withdraw.response

/** How a payout method pays out: in one click, or as a common method with its form. */
enum class WithdrawMethodType {
    ONE_CLICK,
    COMMON,
}
