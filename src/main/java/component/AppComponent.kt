package component

import dagger.internal.Provider

/**
 * The app's component as the left panel's wiring reaches it: the providers that its navigator is
 * built from.
 */
interface AppComponent {

    /** Provides the left panel's [app.di.LeftPanelRouter]; its users cast what it gives. */
    interface LeftPanelRouterProvider : Provider<Any?>

    /** Provides the app's [app.popup.PopupRepository]; its users cast what it gives. */
    interface PopupRepositoryProvider : Provider<Any?>
}
