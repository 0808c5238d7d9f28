// Stand-in for a shrunk class of the LINE SDK for Android (not served here): the data of one OpenChat request, as the
// SDK hands it to the request (bo.c_2.a_2); the app only passes it on to fo.i.a.
package eo;

import java.util.Collections;
import java.util.Map;

public final class d {
    /** The request's fields by name. */
    public final Map<String, String> values;

    public d(Map<String, String> values) {
        this.values = values;
    }

    public d() {
        this(Collections.<String, String>emptyMap());
    }
}
