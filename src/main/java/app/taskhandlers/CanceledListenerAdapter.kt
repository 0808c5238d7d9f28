package app.taskhandlers

import com.google.android.gms.tasks.OnCanceledListener
import io.reactivex.SingleEmitter
import java.util.concurrent.CancellationException

/** Ends [emitter] with a [CancellationException] when the task is cancelled; [kind] tags the call site. */
class CanceledListenerAdapter(@JvmField val emitter: SingleEmitter<*>, @JvmField val kind: Int) : OnCanceledListener {
    override fun onCanceled() {
        emitter.onError(CancellationException("Task was cancelled"))
    }
}
