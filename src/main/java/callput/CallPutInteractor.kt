package callput

/**
 * Places the call and put deals of a deal panel: [execute] runs the placing its creator gives
 * ([place]; none by default). The trailing panel's action button executes it on every click.
 */
class CallPutInteractor(private val place: () -> Unit = {}) {

    /** Places the deal: runs [place]. */
    fun execute() {
        place()
    }
}
