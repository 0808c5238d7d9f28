package com.quavenor.core.microservices.kyc.response

/** How urgently a verification (identity check or card) needs the user: the menu's warning icon follows it. */
enum class VerificationState {
    IMPORTANT,
    WAITING,
    NEED_ADDITIONAL_ACTION,
    OK,
}
