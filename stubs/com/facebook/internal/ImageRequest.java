// Stand-in for the Facebook SDK's ImageRequest.
package com.facebook.internal;

public final class ImageRequest {
    private ImageRequest() {
    }

    /** Callback marker of an image request. */
    public interface a_2 {
    }
}
