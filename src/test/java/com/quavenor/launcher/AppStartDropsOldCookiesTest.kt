package com.quavenor.launcher

import com.quavenor.mobbtech.connect.RequestManager
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start makes a new request manager (RequestManagerRunnable kind 0): no cookie of an earlier run is sent. */
@RunWith(RobolectricTestRunner::class)
class AppStartDropsOldCookiesTest {

    companion object {
        private lateinit var earlier: RequestManager

        /** Runs before the application is created: the manager of an earlier run, with its cookie. */
        @BeforeClass
        @JvmStatic
        fun keepAnEarlierCookie() {
            earlier = RequestManager.instance
            earlier.cookies["ssid"] = "earlier"
        }
    }

    @Test
    fun startBeginsWithoutCookies() {
        try {
            assertNotSame(earlier, RequestManager.instance)
            assertTrue(RequestManager.instance.cookies.isEmpty())
        } finally {
            earlier.cookies.remove("ssid")
        }
    }
}
