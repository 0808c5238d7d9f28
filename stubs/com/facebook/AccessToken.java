// Stand-in for the Facebook SDK's AccessToken (sign-in SDK; no one is ever signed in here).
package com.facebook;

public final class AccessToken {
    /** The token string. */
    public final String h;

    public AccessToken(String token) {
        this.h = token;
    }
}
