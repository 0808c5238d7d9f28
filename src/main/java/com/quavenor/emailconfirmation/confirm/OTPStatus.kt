package com.quavenor.emailconfirmation.confirm

/** Where the typed e-mail code stands: not checked yet, accepted, or rejected. */
enum class OTPStatus {
    DEFAULT,
    SUCCESS,
    ERROR,
}
