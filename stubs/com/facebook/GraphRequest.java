// Stand-in for the Facebook SDK's GraphRequest (service SDK): a request is kept but never sent.
package com.facebook;

import android.os.Bundle;

public class GraphRequest {
    public interface Callback {
    }

    private final String graphPath;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.graphPath = graphPath;
    }

    /** Sends the request asynchronously; here nothing is sent and the callback is never called. */
    public void c() {
    }

    @Override
    public String toString() {
        return "{Request: graphPath: " + graphPath + "}";
    }
}
