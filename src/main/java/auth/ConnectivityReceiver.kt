/*
 * Relays connectivity broadcasts into an RxJava Flowable: once an emitter is attached, each
 * broadcast emits whether the active network is connected.
 */
package auth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import io.reactivex.FlowableEmitter

// 收到网络变化广播时把当前连接状态推送给 emitter
class ConnectivityReceiver constructor(val connectivityManager: ConnectivityManager) : BroadcastReceiver() {

    var emitter: FlowableEmitter<Boolean>? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        emitter?.let { emitter ->
            if (!emitter.isCancelled) {
                // A missing active network counts as disconnected, so null yields false instead of
                // skipping the emission.
                emitter.onNext(connectivityManager.activeNetworkInfo?.isConnected == true)
            }
        }
    }
}
