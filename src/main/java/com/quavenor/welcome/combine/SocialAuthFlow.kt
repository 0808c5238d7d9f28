package com.quavenor.welcome.combine

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

/**
 * Sign-in with a social network ([network]) through its SDK, which answers through the activity
 * result of [requestCode]. No SDK signs anyone in here: every sign-in ends as not signed in (a
 * cancelled one without an error).
 */
class SocialAuthFlow(val network: String, val requestCode: Int) : AuthFlowState() {

    private var host: Fragment? = null

    /** Starts the SDK's sign-in from [fragment], which then gets its activity result: the SDK answers later, on the main thread. */
    fun signIn(fragment: Fragment) {
        host = fragment
        onStarted()
        Handler(Looper.getMainLooper()).post { onFinished(NotSignedIn(network)) }
    }

    /** The same as [signIn]. */
    fun login(fragment: Fragment) = signIn(fragment)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != this.requestCode) return
        onFinished(if (resultCode == Activity.RESULT_CANCELED) null else NotSignedIn(network))
    }

    /** The screen of [fragment] is gone: the flow no longer reports to it. */
    fun detach(fragment: Fragment) {
        if (host === fragment) host = null
    }

    /** The network's SDK did not sign the user in. */
    class NotSignedIn(val network: String) : Exception("not signed in with $network")
}
