package Ci

/**
 * A callback chosen by [caseIndex]; case 4 answers true to whatever it is given (the case of the same
 * name in app.callbacks5).
 */
class RxDispatchCallbackThree(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (caseIndex) {
        4 -> true
        else -> throw IllegalArgumentException("No callback of case $caseIndex")
    }
}
