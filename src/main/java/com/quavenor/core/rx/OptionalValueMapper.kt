package com.quavenor.core.rx

import Ao.Mapper
import com.quavenor.core.util.Optional

class OptionalValueMapper : Mapper<Optional<*>, Any?> {
    override fun apply(it: Optional<*>): Any? {
        // Returns the held value typed as Any?, so any Optional fits.
        return it.get()
    }
}
