package com.quavenor.core.analytics

/**
 * Which field of a registration form was invalid when the account was asked for; analytics sends
 * its ordinal. No user names a constant yet.
 */
enum class TypeInvalidField
