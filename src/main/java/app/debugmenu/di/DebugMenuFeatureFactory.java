/*
 * Builds a DebugMenuState for the requested visibility, fetching a NavigationDependency from the
 * holder's provider on every create call.
 */
package app.debugmenu.di;

import app.deposit.navigation.NavigationDependency;

import com.quavenor.debugmenu.debugmenu.debug_menu.DebugMenuProviderHolder;
import com.quavenor.debugmenu.debugmenu.debug_menu.DebugMenuState;

public final class DebugMenuFeatureFactory implements DebugMenuProvider {
    public final DebugMenuProviderHolder dependencies;

    public DebugMenuFeatureFactory(DebugMenuProviderHolder dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final DebugMenuState create(boolean visible) {
        // The provider's result is cast, so it must yield a NavigationDependency.
        NavigationDependency navigationDependency = (NavigationDependency) dependencies.provider.get();
        return new DebugMenuState(visible, navigationDependency);
    }
}
