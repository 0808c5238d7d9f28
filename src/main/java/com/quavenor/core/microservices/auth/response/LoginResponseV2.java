package com.quavenor.core.microservices.auth.response;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a login, sign-up or code check: its outcome code and message, and the
 * token of the session it opens (or of the check still to pass). Read as fields or through the
 * methods of the same names.
 */
public final class LoginResponseV2 {
    @SerializedName("code")
    public final AuthCode code;

    @SerializedName("message")
    public final String message;

    @SerializedName("token")
    public final String token;

    public LoginResponseV2(AuthCode code, String message, String token) {
        this.code = code;
        this.message = message;
        this.token = token;
    }

    public AuthCode code() {
        return code;
    }

    public String message() {
        return message;
    }

    public String token() {
        return token;
    }
}
