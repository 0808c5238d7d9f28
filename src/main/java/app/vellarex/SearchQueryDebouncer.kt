/*
 * Debounces typed search text. Each `debounce` call goes to an inner DelayedRunner, and the
 * superclass's null Runnable is never used for it. When the delay ends, the inner task pushes the
 * normalised query to the helper's `searchQueries`.
 */
package app.vellarex

import android.text.Editable
import app.util.DelayedRunner
import com.quavenor.vellarex.VideosHelper
import functional.CapturingLambda
import java.util.Locale

class SearchQueryDebouncer(holder: CapturingLambda) : DelayedRunner(null as Runnable?) {
    val holder: CapturingLambda
    var query: Editable? = null
    val runner: DelayedRunner

    init {
        this.holder = holder
        this.runner = DelayedRunner(
            Runnable {
                // `query` is read when the task runs, not when `debounce` is called. It is trimmed
                // and lowercased with the default locale, so "  Gold " is sent as "gold".
                val searchQueries = (this@SearchQueryDebouncer.holder.captured as VideosHelper).searchQueries
                searchQueries.onNext(
                    this@SearchQueryDebouncer.query.toString().trim().lowercase(Locale.getDefault())
                )
            })
    }

    override fun debounce(j: Long) {
        runner.debounce(j)
    }
}
