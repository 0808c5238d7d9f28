package E5

/**
 * Logs a failure of a trade-room stream; [kind] 11 is the next-FX-expiration toast's search for an
 * asset to offer. It runs the first commit's handler of that kind ([app.functions6.SwitchingMapper]).
 */
class SwitchingMapper(@JvmField val kind: Int) : (Throwable) -> Unit {
    private val handler = app.functions6.SwitchingMapper(kind)

    override fun invoke(error: Throwable) {
        handler(error)
    }
}
