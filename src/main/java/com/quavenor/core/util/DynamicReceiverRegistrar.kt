/*
 * Ties a broadcast receiver's registration to a lifecycle: it registers with the application
 * context on create and unregisters on destroy.
 */
package com.quavenor.core.util

import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.lambda.BroadcastReceiverHandler
import com.quavenor.core.CoreServices

class DynamicReceiverRegistrar(val receiver: BroadcastReceiverHandler, val filter: IntentFilter) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        ContextCompat.registerReceiver(CoreServices.application(), receiver, filter, ContextCompat.RECEIVER_EXPORTED)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The platform throws if the receiver is not registered, so this depends on onCreate
        // having run first for the same instance.
        CoreServices.application().unregisterReceiver(receiver)
    }
}
