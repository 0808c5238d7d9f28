package app.dialogs

import com.quavenor.core.ui.navigation.NavigatorEntry
import component.BaseComponent
import component.ComponentRegistry
import v3.AppComponent

/**
 * The dialogs feature's component, looked up in the [ComponentRegistry] for the app's component.
 */
interface Component : BaseComponent {

    /** Makes the entries of the feature's dialogs. */
    fun navigation(): Navigation

    /** Makes the navigator entries of the feature's dialogs. */
    interface Navigation {
        /** The entry of the feature's dialog, to be shown by a dialog router. */
        fun createDialog(): NavigatorEntry
    }

    companion object {
        /** The component registered for [appComponent]; a component of another type throws ClassCastException. */
        @JvmStatic
        fun from(appComponent: AppComponent): Component =
            ComponentRegistry.get(appComponent) as Component
    }
}
