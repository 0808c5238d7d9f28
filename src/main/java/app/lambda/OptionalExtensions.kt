package app.lambda

import com.quavenor.core.util.Optional

/** This value as an [Optional]; null gives the empty one. */
fun <T> T?.toOptional(): Optional<T> = Optional.toOptional(this)
