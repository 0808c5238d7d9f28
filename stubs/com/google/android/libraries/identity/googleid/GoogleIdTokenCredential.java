// Stand-in for Google's Sign in with Google credential (com.google.android.libraries.identity.googleid).
// Sign-in never succeeds here, so no credential is ever handed to the app, unless a test sets the answer (signedIn).
package com.google.android.libraries.identity.googleid;

import android.net.Uri;

public final class GoogleIdTokenCredential {
    public final String a;
    public final String c;
    public final String d;
    public final Uri e;
    private final String idToken;

    /** The credential that Google's sign-in answers with: null (not signed in) unless a test sets it. */
    public static GoogleIdTokenCredential signedIn;

    public GoogleIdTokenCredential(String id, String idToken, String displayName, String familyName, Uri profilePictureUri) {
        this.a = id;
        this.idToken = idToken;
        this.c = displayName;
        this.d = familyName;
        this.e = profilePictureUri;
    }

    public String getIdToken() {
        return idToken;
    }
}
