package app.mappers

import com.quavenor.core.util.Optional

/** Wraps each value in an [Optional]: a null value gives the empty one. */
class ToOptionalFunction : (Any?) -> Optional<Any?> {
    override fun invoke(value: Any?): Optional<Any?> = Optional.of(value)
}
