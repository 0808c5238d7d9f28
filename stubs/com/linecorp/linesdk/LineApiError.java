// Stand-in for com.linecorp.linesdk.LineApiError (LINE SDK for Android, a sign-in SDK not served here): an error's details, written from the app's calls.
package com.linecorp.linesdk;

public final class LineApiError {
    /** No error. */
    public static final LineApiError DEFAULT = new LineApiError(-1, "");

    private final int httpResponseCode;
    private final String message;

    public LineApiError(int httpResponseCode, String message) {
        this.httpResponseCode = httpResponseCode;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LineApiError
                && ((LineApiError) other).httpResponseCode == httpResponseCode
                && ((LineApiError) other).message.equals(message);
    }

    @Override
    public int hashCode() {
        return httpResponseCode * 31 + message.hashCode();
    }

    @Override
    public String toString() {
        return "LineApiError{httpResponseCode=" + httpResponseCode + ", message='" + message + "'}";
    }
}
