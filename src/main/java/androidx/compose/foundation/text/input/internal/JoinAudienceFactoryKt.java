/*
 * Static factories returning a new JoinCustomAudienceRequest.Builder and a GetCredentialException
 * made from a type and a message. The exception is only created, so callers throw it themselves.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.credentials.GetCredentialException;

public final class JoinAudienceFactoryKt {
    public static final JoinCustomAudienceRequest.Builder newJoinAudienceBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }

    public static final GetCredentialException createGetCredentialException(String type, String message) {
        return new GetCredentialException(type, message);
    }
}
