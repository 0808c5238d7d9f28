package com.quavenor.kyc.document.dvs.requests

/** The outcome of the document check: the document matched the form, did not, or the check failed. */
enum class DVSMatchResult {
    MATCH,
    NO_MATCH,
    ERROR,
}
