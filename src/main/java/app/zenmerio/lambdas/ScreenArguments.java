/*
 * Typed parcelable lookups on argument bundles, using the getParcelable(String, Class) overload
 * that exists from API 33. Each lookup returns null when its key is absent.
 */
package app.zenmerio.lambdas;

import android.os.Bundle;

import com.quavenor.core.zenmerio.ToolsScreen;
import com.quavenor.interface_onboarding.InterfaceOnboardingSource;

public final class ScreenArguments {
    public static Object readOnboardingSource(Bundle arguments) {
        return arguments.getParcelable("INTERFACE_ONBOARDING_SOURCE_KEY", InterfaceOnboardingSource.class);
    }
    public static Object readDefaultScreen(Bundle arguments) {
        return arguments.getParcelable("arg.default_screen", ToolsScreen.class);
    }
}
