/*
 * Lets one Callable class compute either of two identity values, chosen by kind. Kind 0 returns
 * whatever a TogglesRepository's identity provider gives, and any other kind returns an Optional
 * built from the AppsFlyer UID for a ContextHolder's context.
 */
package app.toggles.providers;

import app.appsflyer.ContextHolder;

import com.appsflyer.AppsFlyerLib;
import com.quavenor.core.features.toggles.TogglesRepository;
import com.quavenor.core.util.Assert;
import com.quavenor.core.util.Optional;

import java.util.concurrent.Callable;

/** IdentityCallable — Callable whose body is selected by kind. */
public final class IdentityCallable implements Callable {
    public final int kind;
    public final Object target;

    public IdentityCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                return ((TogglesRepository) target).identityProvider.getIdentity();
            }
            default: {
                ContextHolder ctx = (ContextHolder) target;
                Optional deviceId;
                // Any throwable from the lookup is passed to Assert.fail, and if that call
                // returns, this method returns an empty Optional instead of propagating the error.
                try {
                    String appsFlyerDeviceId = AppsFlyerLib.getInstance().getAppsFlyerUID(ctx.context);
                    // The UID gets an "a_" prefix, so "xyz" becomes "a_xyz", and a null UID would
                    // become "a_null" through string concatenation.
                    deviceId = Optional.Companion.of("a_" + appsFlyerDeviceId);
                } catch (Throwable throwable) {
                    Assert.INSTANCE.fail("Touch id error", throwable);
                    deviceId = Optional.Companion.empty();
                }
                return deviceId;
            }
        }
    }
}
