package app.functions

import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.SingleEmitter

/** Ends [emitter] with the task's failure; [kind] tags the call site. */
class EmitterErrorHandler(@JvmField val emitter: SingleEmitter<*>, @JvmField val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        emitter.onError(e)
    }
}
