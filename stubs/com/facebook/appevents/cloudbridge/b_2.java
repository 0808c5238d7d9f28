// Stand-in for a shrunk class of the Facebook SDK's cloud bridge: holds its log tag.
package com.facebook.appevents.cloudbridge;

public final class b_2 {
    public static final String b = "CAPITransformerWebRequests";

    private b_2() {
    }
}
