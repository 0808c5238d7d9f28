package com.quavenor.welcome.phone

/** What the user's sign-in identifier is: a phone number, an e-mail, or not in use. */
enum class IdentifierType {
    PHONE,
    EMAIL,
    NOT_USED
}
