/*
 * Static helpers: one returns a fresh LeaveCustomAudienceRequest.Builder, and noOp has an empty
 * body.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.customaudience.LeaveCustomAudienceRequest;

public final class LeaveAudienceFactoryKt {
    public static final LeaveCustomAudienceRequest.Builder newLeaveAudienceBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }

    public static final void noOp() {
    }
}
