package app.callbacks4

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The router's cancel action ([app.router.AppRouter.createCancelAction]): closes the fragment it is
 * invoked with. [target] is the router and [kind] names the call site (7).
 */
class DispatchFunction4(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (p1 as IQFragment).close()
        return Unit
    }
}
