package com.quavenor.core.microservices.withdraw.response

/** How a field of a payout form is typed in. */
enum class PayoutFieldType {
    TEXT,
}
