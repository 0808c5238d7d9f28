package com.quavenor.phoneconfirmation.confirm

/** Where the typed SMS code stands: not checked yet, accepted, or rejected. */
enum class OtpStatus {
    DEFAULT,
    SUCCESS,
    BAD,
    FAILED,
}
