package com.quavenor.core.rx

import com.quavenor.core.util.Optional
import io.reactivex.Single

/**
 * The value of this Single as an [Optional], for chains whose other branch gives an empty one;
 * typed Optional<Any> so that both branches make one type.
 */
fun Single<out Any>.asOptional(): Single<Optional<Any>> = map { Optional.of(it) }
