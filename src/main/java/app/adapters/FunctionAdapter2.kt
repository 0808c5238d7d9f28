package app.adapters

import android.util.Log
import app.functions2.ArgumentMapper

/**
 * A function of the balance streams picked by [kind]: 9 logs a failure of the balance highlight
 * stream (its argument, a Throwable), which then reads as not highlighted.
 */
class FunctionAdapter2(@JvmField val kind: Int) : ArgumentMapper {
    override fun invoke(p1: Any?): Any? = when (kind) {
        9 -> {
            Log.w(TAG, "Balance highlight stream failed", p1 as Throwable)
            Unit
        }
        else -> throw IllegalArgumentException("No function of kind $kind")
    }

    companion object {
        const val TAG = "FunctionAdapter2"
    }
}
