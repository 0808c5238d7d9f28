package app.lambda

import android.view.ViewStub

/** Helpers for view stubs. */
object ViewStubs {
    /** True once the stub has been replaced by its layout (it is then out of its parent). */
    @JvmStatic fun isInflated(stub: ViewStub): Boolean = stub.parent == null
}
