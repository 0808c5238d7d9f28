/*
 * Pushes connectivity state into an attached Flowable emitter from ConnectivityManager callbacks.
 * Both availability and loss re-read the active network instead of using the callback's network
 * argument.
 */
package auth

import android.net.ConnectivityManager
import android.net.Network
import io.reactivex.FlowableEmitter

/**
 * 网络可用或丢失时把当前连接状态推送给 emitter
 */
class NetworkStateCallback constructor(val connectivityManager: ConnectivityManager): ConnectivityManager.NetworkCallback() {

    /**
     * Stays null until a subscriber attaches one, and while it is null the callbacks emit nothing.
     */
    var emitter: FlowableEmitter<in Boolean>? = null

    override fun onAvailable(network: Network) {
        emitter?.let { emitter ->
            if (!emitter.isCancelled) {
                emitter.onNext(connectivityManager.activeNetworkInfo?.isConnected == true)
            }
        }
    }

    override fun onLost(network: Network) {
        emitter?.let { emitter ->
            if (!emitter.isCancelled) {
                emitter.onNext(connectivityManager.activeNetworkInfo?.isConnected == true)
            }
        }
    }
}
