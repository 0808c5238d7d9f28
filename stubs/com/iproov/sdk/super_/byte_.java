// Stand-in for the iProov SDK (identity check service) class com.iproov.sdk.super_.byte_, written
// from the app's calls: an event the SDK hands to its session; the stand-in makes none.
package com.iproov.sdk.super_;

public class byte_ {
}
