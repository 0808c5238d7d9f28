/*
 * Runnable that dispatches on type. Type 0 treats target as the FCM service and hands arg, cast to
 * a remote message, to the service's push manager. Any other type passes target and arg to
 * case_.z.
 */
package push2

import android.content.ContextWrapper
import com.google.firebase.messaging.RemoteMessage
import com.iproov.sdk.super_.byte_
import com.iproov.sdk.super_.case_
import com.quavenor.push.fcm.FcmService

class PushTask(val target: ContextWrapper, val arg: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val service = target as FcmService
                service.pushManager.handleMessage(service, arg as RemoteMessage)
            }
            else -> case_.z(target as case_, arg as byte_)
        }
    }
}
