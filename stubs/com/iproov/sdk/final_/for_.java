// Stand-in for com.iproov.sdk.final_.for_ (iProov SDK, identity check service, not served here): a view
// of its capture screen that an animation frame updates, written from the app's calls. It checks and
// draws nothing.
package com.iproov.sdk.final_;

import android.animation.ValueAnimator;

public class for_ {
    public static void a(for_ target, ValueAnimator animator) {
    }
}
