package com.quavenor.appsflyer

/** The app's side of the attribution SDK: the tag its log lines about the events sent go under. */
object AppsFlyerProviderImpl {
    const val TAG = "AppsFlyerProviderImpl"
}
