/*
 * Unwraps each Optional to its value by calling get on it.
 */
package com.quavenor.core.rx

import io.reactivex.functions.Function
import com.quavenor.core.util.Optional

class OptionalValueMapper : Function<Optional<*>, Any?> {
    override fun apply(it: Optional<*>): Any? {
        return it.get()
    }
}
