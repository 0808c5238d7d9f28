// Stand-in for androidx.activity:activity's result API: ActivityResultLauncher, ActivityResultCallback
// and ActivityResultContract (not served here).
package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContract

/** Starts the activity of a contract with an input. */
abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)

    abstract fun unregister()

    abstract fun getContract(): ActivityResultContract<I, *>
}

/** Takes the parsed result of an activity. */
fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}
