// Stand-in for the iProov SDK (identity check service) class com.iproov.sdk.utils.char_, written
// from the app's calls: it only holds the callback type that the app implements; the stand-in SDK
// never calls it.
package com.iproov.sdk.utils;

public class char_ {
    /** A callback the SDK hands one value to. */
    public interface new_ {
        void call(Object value);
    }
}
