/*
 * Turns on the integrity feature and reads its sampling flag, inside two nested crash guards keyed
 * first by ModelManager and then by IntegrityFeature.
 */
package integrity;

import sdk.ClickAction;

import config.PopupLiveDataObserver;

import com.facebook.appevents.ml.ModelManager;

import features.IntegrityFeature;

import safety.CrashGuard;

public final class FeatureIntegrityInitializer implements Runnable {
    @Override
    public final void run() {
        // Nothing runs while ModelManager is disabled in CrashGuard. A Throwable escaping the
        // inner block is reported against ModelManager.
        if (!CrashGuard.isDisabled(ModelManager.class)) {
            try {
                IntegrityFeature feature = IntegrityFeature.INSTANCE;
                if (!CrashGuard.isDisabled(IntegrityFeature.class)) {
                    try {
                        // Enable the feature and read its sampling flag
                        IntegrityFeature.enabled = true;
                        PopupLiveDataObserver observer = PopupLiveDataObserver.INSTANCE;
                        // The flag defaults to false when absent for this app id. If this read
                        // throws, the failure is reported against IntegrityFeature, and enabled
                        // stays true because it was set just before.
                        IntegrityFeature.sampleEnabled = PopupLiveDataObserver.getFlag("FBSDKFeatureIntegritySample", ClickAction.getAppId(), false);
                    } catch (Throwable e) {
                        CrashGuard.handleThrowable(IntegrityFeature.class, e);
                    }
                }
            } catch (Throwable e) {
                CrashGuard.handleThrowable(ModelManager.class, e);
            }
        }
    }
}
