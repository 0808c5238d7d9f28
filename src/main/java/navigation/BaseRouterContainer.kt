package navigation

/** Holds a screen's router under its own type [R], for injection by that type. */
open class BaseRouterContainer<R : BaseRouter>(router: BaseRouter) {
    @Suppress("UNCHECKED_CAST")
    val router: R = router as R
}
