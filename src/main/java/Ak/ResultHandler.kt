package Ak

/**
 * The error handler of a trade room's deep link action, chosen by [kind] (8: the switch to the
 * balance the link names). It runs the first commit's handler of that error ([app.callbacks.ResultHandler],
 * the same kind), which logs it; the balance stays as it was.
 */
class ResultHandler(val kind: Int) : (Throwable) -> Unit {
    private val handler = app.callbacks.ResultHandler(kind)

    override fun invoke(error: Throwable) {
        handler(error)
    }
}
