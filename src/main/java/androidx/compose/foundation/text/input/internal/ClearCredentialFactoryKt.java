/*
 * Builds, without throwing, a new ClearCredentialStateException from a type string and a message.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.ClearCredentialStateException;

public final class ClearCredentialFactoryKt {
    public static final ClearCredentialStateException createClearStateException(String type, String message) {
        return new ClearCredentialStateException(type, message);
    }
}
