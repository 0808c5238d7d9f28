/*
 * Lists the outcome codes the auth service answers with. When Gson parses an answer, each JSON
 * string maps to its constant through @SerializedName, and a string not listed here reads as null.
 */
package com.quavenor.core.microservices.auth.response

import com.google.gson.annotations.SerializedName

/** The outcome code of an auth request, as the server names it ([value]). */
enum class AuthCode(val value: String) {
    @SerializedName("success") SUCCESS("success"),
    @SerializedName("verify") VERIFY("verify"),
    @SerializedName("invalid_credentials") INVALID_CREDENTIALS("invalid_credentials"),
    @SerializedName("invalid_code") INVALID_CODE("invalid_code"),
    @SerializedName("invalid_identifier") INVALID_IDENTIFIER("invalid_identifier"),
    @SerializedName("invalid_email") INVALID_EMAIL("invalid_email"),
    @SerializedName("invalid_phone") INVALID_PHONE("invalid_phone"),
    @SerializedName("duplicate_email") DUPLICATE_EMAIL("duplicate_email"),
    @SerializedName("duplicate_phone") DUPLICATE_PHONE("duplicate_phone"),
    @SerializedName("duplicate_social_account") DUPLICATE_SOCIAL_ACCOUNT("duplicate_social_account"),
    @SerializedName("password_too_short") PASSWORD_TOO_SHORT("password_too_short"),
    @SerializedName("requests_limit_exceeded") REQUESTS_LIMIT_EXCEEDED("requests_limit_exceeded"),
    @SerializedName("not_registered") NOT_REGISTERED("not_registered"),
    @SerializedName("bad_token") BAD_TOKEN("bad_token"),
    @SerializedName("token_expired") TOKEN_EXPIRED("token_expired"),
}
