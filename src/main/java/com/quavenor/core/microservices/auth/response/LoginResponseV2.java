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

    /** How the code of the check still to pass is sent; null when no check is asked for. */
    @SerializedName("verify_method")
    public final VerifyMethod verifyMethod;

    public LoginResponseV2(AuthCode code, String message, String token) {
        this(code, message, token, null);
    }

    public LoginResponseV2(AuthCode code, String message, String token, VerifyMethod verifyMethod) {
        this.code = code;
        this.message = message;
        this.token = token;
        this.verifyMethod = verifyMethod;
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

    public VerifyMethod verifyMethod() {
        return verifyMethod;
    }
}
