package lambdas

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.O_2

/**
 * The step run on the push topics subscriber once it is ready, chosen by [kind]. Kind 2 (the one
 * built) asks the subscriber to sync its pending topic operations at once and completes.
 */
class TopicContinuation(@JvmField val kind: Int) : SuccessContinuation<O_2, Void?> {
    override fun then(result: O_2): Task<Void?> {
        result.f(0)
        return Tasks.forResult(null)
    }
}
