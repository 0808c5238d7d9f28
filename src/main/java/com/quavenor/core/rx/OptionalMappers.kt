package com.quavenor.core.rx

import com.quavenor.core.util.Optional
import io.reactivex.functions.Function

/** Rx mappers to [Optional]. */
object OptionalMappers {
    /** Wraps each value in an [Optional]. */
    @JvmField
    val toOptional: Function<Any?, Optional<Any?>> = Function { Optional.toOptional(it) }
}
