/*
 * Static factories: one returns a new CustomAudience.Builder, the other a
 * CreateCredentialException built from a type and a message, which is returned, not thrown.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.customaudience.CustomAudience;
import android.credentials.CreateCredentialException;

public final class CustomAudienceFactoryKt {
    public static final CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }

    public static final CreateCredentialException createCredentialException(String type, String message) {
        return new CreateCredentialException(type, message);
    }
}
