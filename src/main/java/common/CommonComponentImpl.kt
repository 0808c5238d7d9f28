package common

import app.popup.PopupRepositoryImpl
import components.CoreComponent2
import dagger.internal.Provider

/** The common component's parts as the feature components reach them: the router and the popups. */
class CommonComponentImpl(@JvmField val component: CoreComponent2) {

    /**
     * Gives the app's common router ([CoreComponent2.getCommonRouter]) on each [get]; the feature
     * components' router providers extend it and give theirs.
     */
    open class RouterProvider() : Provider<Any?> {
        private var component: CoreComponent2? = null

        constructor(component: CoreComponent2) : this() {
            this.component = component
        }

        override fun get(): Any? = checkNotNull(component) { "no component to read the router from" }.getCommonRouter()
    }

    /**
     * Gives the app's popup repository, the one that shows the popups, on each [get]; the feature
     * components' popup providers extend it.
     */
    open class PopupRepositoryProvider : Provider<Any?> {
        override fun get(): Any? = PopupRepositoryImpl.instance
    }

    fun routerProvider(): RouterProvider = RouterProvider(component)
}
