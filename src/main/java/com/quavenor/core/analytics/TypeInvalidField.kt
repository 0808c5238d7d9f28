package com.quavenor.core.analytics

/**
 * Which field of a registration form was invalid when the account was asked for; analytics sends
 * its ordinal.
 */
enum class TypeInvalidField {
    /** Every field is valid. */
    NONE,

    /** No country is picked. */
    COUNTRY,

    /** The terms are not accepted. */
    TERMS,
}
