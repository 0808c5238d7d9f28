package adapters

import com.quavenor.portfolio.position.Position

/**
 * A function bound to a [captured] value; [kind] says which. Kind 8: the captured value is the
 * positions of one batch close; a failure of the batch becomes each of those positions with the
 * error's message (a successful close maps a position to "").
 */
class CapturingFunction(@JvmField val captured: Any?, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Throwable, Map<Position, String>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(error: Throwable): Map<Position, String> {
        val message = error.message ?: error.toString()
        return (captured as List<Position>).associateWith { message }
    }
}
