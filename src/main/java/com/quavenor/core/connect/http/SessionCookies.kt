package com.quavenor.core.connect.http

import okhttp3.Cookie

/** The cookies of the signed-in user's session, for the web views that open the app's site. */
object SessionCookies {

    /** The session cookie "ssid" ([HttpClient.getSessionCookie]); null while no one is signed in. */
    @JvmStatic
    fun getSsidCookie(): Cookie? = HttpClient.getSessionCookie()
}
