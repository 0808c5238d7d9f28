package com.quavenor.core.data.repository

/** What a balance's verification allows: trading, nothing until verified, or trading once the data is confirmed. */
enum class VerifyRestrictionType { ALLOW_TRADING, NOT_VERIFIED, VERIFICATION_REQUIRED }
