// Stand-in for a shrunk class of the LINE SDK for Android (not served here): the answer to one API request, written
// from the app's calls: whether it succeeded and, when not, why.
package Zn;

import com.linecorp.linesdk.LineApiError;

public final class d {
    /** Whether the request succeeded. */
    public final boolean success;
    /** Why it failed; LineApiError.DEFAULT when it did not. */
    public final LineApiError error;

    public d(boolean success, LineApiError error) {
        this.success = success;
        this.error = error;
    }

    /** The answer of a request made while no user is signed in (HTTP 401). */
    public static d notSignedIn() {
        return new d(false, new LineApiError(401, "not signed in"));
    }
}
