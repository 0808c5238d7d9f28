package com.quavenor.core.data.repository

/** The verification a restricted user goes through: the full one, or a confirmation of the data given. */
enum class VerificationProcessType { FULL, CONFIRMATION_REQUIRED }
