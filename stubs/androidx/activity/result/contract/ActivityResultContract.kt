// Stand-in for androidx.activity:activity's ActivityResultContract (not served here).
package androidx.activity.result.contract

import android.content.Context
import android.content.Intent

/** How to start an activity for an input [I], and how to read its result as [O]. */
abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
