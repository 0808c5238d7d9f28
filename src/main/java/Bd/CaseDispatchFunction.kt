package Bd

/**
 * The error handler of a trade room's deep link feature check, chosen by [kind] (7: whether the
 * leaderboard is on). It runs the first commit's handler of that error ([app.keyboard.CaseDispatchFunction],
 * the same kind), which logs it; the link opens nothing.
 */
class CaseDispatchFunction(val kind: Int) : (Throwable) -> Unit {
    private val handler = app.keyboard.CaseDispatchFunction(kind)

    override fun invoke(error: Throwable) {
        handler(error)
    }
}
