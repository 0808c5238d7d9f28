/*
 * Names the five KYC profile steps; each step fragment returns one.
 */
package com.quavenor.kyc.profile.steps

enum class ProfileStep {
    LEGAL_NAME,
    DATE_OF_BIRTH,
    CITIZEN_COUNTRY,
    ADDRESS,
    EXPERIMENTAL_PHONE_COLLECTION;
}
