/*
 * Two one-line static wrappers over platform calls. One adds a CredentialEntry to a
 * BeginGetCredentialResponse builder. The other asks an InputMethodManager to accept stylus
 * handwriting delegation for a view.
 */
package androidx.compose.foundation.text.input.internal;

import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.CredentialEntry;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class CredentialInputHelpersKt {
    public static final void addCredentialEntry(BeginGetCredentialResponse.Builder builder, CredentialEntry entry) {
        builder.addCredentialEntry(entry);
    }

    public static final void acceptStylusDelegation(InputMethodManager manager, View delegateView) {
        manager.acceptStylusHandwritingDelegation(delegateView);
    }
}
