package com.quavenor.core.data.repository

/** The user's verification status as the app's screens show it. */
enum class KycVerificationStatus { VERIFIED, NOT_VERIFIED, ON_REVIEW, UNKNOWN }
