package routing

import com.quavenor.core.ui.fragment.IQFragment

/** The router the parent component hands out; as the app component's router, it closes a screen. */
class Router : v3.AppComponent.Router {
    /** Closes the screen it is handed. */
    override fun close(): (IQFragment) -> Unit = { it.close() }
}
