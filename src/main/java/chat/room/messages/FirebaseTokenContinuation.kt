/*
 * Adapts one target function to the mapper and predicate interfaces. It also turns a completed
 * Task holding a response Bundle into a registration token string, or throws IOException naming
 * why none came back.
 */
package chat.room.messages

import android.os.Bundle
import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import reactive.Mapper
import reactive.Predicate
import java.io.IOException

class FirebaseTokenContinuation(
    private val target: Any,
    private val kind: Int,
) : Mapper<Any, Any?>, Continuation<Bundle, String>, Predicate<Any> {

    // Every mapping kind forwards the value to the wrapped function
    override fun apply(o: Any): Any? {
        // The target must be a one-argument function; a result of the wrong type fails only where
        // it is used.
        @Suppress("UNCHECKED_CAST")
        return (target as (Any) -> Any?).invoke(o)
    }

    override fun test(p0: Any): Boolean {
        @Suppress("UNCHECKED_CAST")
        return (target as (Any) -> Boolean).invoke(p0)
    }

    override fun then(task: Task<Bundle>): String {
        // getResult rethrows an IOException failure as it is, and a null bundle counts as the
        // service being unavailable.
        val bundle = task.getResult(IOException::class.java)
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // registration_id takes precedence; unregistered is returned only when registration_id is
        // absent.
        val string = bundle.getString("registration_id")
            ?: bundle.getString("unregistered")
        if (string != null) {
            return string
        }
        val error = bundle.getString("error")
        // RST maps to INSTANCE_ID_RESET and any other error text becomes the message. A bundle
        // with none of these keys is logged with a stack trace before failing.
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        } else if (error != null) {
            throw IOException(error)
        } else {
            Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
    }
}
