package handlers

import screens.ScreenViewModel

/** Takes a result on behalf of [target]; [kind] picks how. Kind 10: the state of a [ScreenViewModel]. */
class ResultHandler(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            10 -> (target as ScreenViewModel).state.postValue(p1)
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
