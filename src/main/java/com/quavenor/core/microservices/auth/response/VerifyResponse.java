package com.quavenor.core.microservices.auth.response;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a code request or check: its outcome code and message, how many seconds
 * the code lives ({@code ttl}), and the token a passed check gives. Read as fields or through the
 * methods of the same names.
 */
public final class VerifyResponse {
    @SerializedName("code")
    public final AuthCode code;

    @SerializedName("message")
    public final String message;

    @SerializedName("ttl")
    public final long ttl;

    @SerializedName("token")
    public final String token;

    public VerifyResponse(AuthCode code, String message, long ttl) {
        this(code, message, ttl, null);
    }

    public VerifyResponse(AuthCode code, String message, long ttl, String token) {
        this.code = code;
        this.message = message;
        this.ttl = ttl;
        this.token = token;
    }

    /** The token a passed check gives: the same as {@link #token}; null when the check gave none. */
    public String getAccessToken() {
        return token;
    }

    public AuthCode code() {
        return code;
    }

    public String message() {
        return message;
    }

    public long ttl() {
        return ttl;
    }

    public String token() {
        return token;
    }

    /** The same as {@link #token}: the token a passed check gives, null when it gave none. */
    public String accessToken() {
        return token;
    }

    /** The outcome code ({@code code}), as Kotlin callers read it as authCode. */
    public AuthCode getAuthCode() {
        return code;
    }

    /** How many seconds the code lives ({@code ttl}), as Kotlin callers read it as expiresIn. */
    public long getExpiresIn() {
        return ttl;
    }

    /** The server's message ({@code message}), as Kotlin callers read it as description. */
    public String getDescription() {
        return message;
    }
}
