package com.quavenor.core.data.repository

/** The user's verification status as the KYC service tells it. */
enum class KycUserStatus { VERIFIED, NOT_VERIFIED, ON_REVIEW, UNKNOWN }
