package com.quavenor.core

import com.quavenor.core.data.requests.ApiEvents
import com.quavenor.core.data.requests.ApiRequests

/** The makers of the app's requests to the server and of its subscriptions to the server's events. */
object CoreComponents {
    @JvmStatic
    fun requestFactory(): ApiRequests = ApiRequests

    @JvmStatic
    fun eventFactory(): ApiEvents = ApiEvents

    /** The app's navigator, as [CoreServices.navigation]. */
    @JvmStatic
    fun navigation(): navigation.FragmentNavigator = CoreServices.navigation()

    /** The signed-in account. */
    @JvmStatic
    fun account(): AccountSource = AccountSource

    /** Tells the account signed in and each change of it. */
    object AccountSource {
        fun changes(): io.reactivex.Flowable<IQAccount> = CoreApp.accountStream()
    }
}
