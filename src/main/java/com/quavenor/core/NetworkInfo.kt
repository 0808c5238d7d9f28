package com.quavenor.core

import android.content.Context
import android.net.ConnectivityManager
import auth.NetworkStateCallback
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/** The network the app talks to the server over: the server's [host] and whether the device is online ([states]). */
class NetworkInfo(private val config: com.quavenor.config.Config, private val context: Context) {

    /** The host of the server's address. */
    fun host(): String = config.host()

    /**
     * Whether the device has a connected network: now, then on each change (the same value may
     * come again), until unsubscribed.
     */
    fun states(): Flowable<Boolean> = Flowable.create({ emitter ->
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = NetworkStateCallback(manager)
        callback.emitter = emitter
        manager.registerDefaultNetworkCallback(callback)
        emitter.setCancellable { manager.unregisterNetworkCallback(callback) }
        emitter.onNext(manager.activeNetworkInfo?.isConnected == true)
    }, BackpressureStrategy.LATEST)
}
