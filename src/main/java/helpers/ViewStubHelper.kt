package helpers

import android.view.ViewStub

/** Helpers for view stubs. */
object ViewStubHelper {
    /** Whether [stub] was inflated already: an inflated stub has left its parent. */
    @JvmStatic
    fun isInflated(stub: ViewStub): Boolean = stub.parent == null
}
