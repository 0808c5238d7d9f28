package app.functions8

import android.util.Log

/** Takes an error of a background step that nobody waits on: it is logged; [kind] names the step. */
class IndexedFunction(val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.w("IndexedFunction", "background step $kind failed", error)
    }
}
