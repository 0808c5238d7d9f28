package app.lambda

import android.view.ViewStub

/** Helpers for [ViewStub]s. */
object ViewStubUtils {
    /** Whether [stub] was inflated already: inflating takes the stub out of its parent. */
    @JvmStatic
    fun isInflated(stub: ViewStub): Boolean = stub.parent == null
}
