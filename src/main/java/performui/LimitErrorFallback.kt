package performui

import com.quavenor.core.util.Optional

/** The limit error when the limits could not be read: none (an empty value). */
class LimitErrorFallback : (Throwable) -> Any {
    override fun invoke(error: Throwable): Any = Optional.empty<Any>()
}
