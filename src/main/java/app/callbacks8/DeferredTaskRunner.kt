/*
 * Runs one of six deferred UI or cache tasks, picked by caseIndex and applied to target after
 * casting it to the type that branch needs, so a mismatched target throws ClassCastException. The
 * cache branch tallies the listed files' sizes and count, then deletes entries taken from a
 * priority queue until both limits hold.
 */
package app.callbacks8

import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.imagecapture.TakePictureManager
import com.facebook.LoggingBehavior
import com.facebook.internal.FileLruCache
import com.facebook.internal.Logger
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.signals.SignalFilter
import com.quavenor.signals.SignalsViewModel
import java.util.PriorityQueue
import kotlin.concurrent.withLock
import viewtasks.ViewTask

class DeferredTaskRunner(
    val target: Any?,
    val caseIndex: Int
) : Runnable {

    override fun run() {
        when (caseIndex) {
            0 -> (target as TradeFragment).run {
                // The popup is dismissed only while the fragment is attached, so a task that runs
                // after detachment does nothing.
                if (isAdded) {
                    popupWindow?.dismiss()
                }
            }
            1 -> (target as Toolbar).collapseActionView()
            2 -> (target as TakePictureManager).issueNextRequest()
            3 -> (target as FileLruCache).run {
                val tag: String = FileLruCache.h
                d.withLock { c = false }
                try {
                    Logger.log(LoggingBehavior.CACHE, tag, "trim started")
                    val heap = PriorityQueue<FileLruCache.ModifiedFile>()
                    var size = 0L
                    var count = 0L
                    // A null listing leaves size and count at zero, so the loop below removes
                    // nothing.
                    b.listFiles(FileLruCache.a_2.a)?.let {
                        for (file in it) {
                            val modified = FileLruCache.ModifiedFile(file)
                            heap.add(modified)
                            Logger.log(
                                LoggingBehavior.CACHE,
                                tag,
                                "  trim considering time=${modified.b} name=${file.name}"
                            )
                            size += file.length()
                            count++
                        }
                    }

                    // Evict oldest files until under 1 MiB and 1024 entries
                    while (size > 1048576 || count > 1024) {
                        // For example, 1030 files totalling 600 KB break only the count limit, so
                        // six entries are removed and the loop stops at 1024.
                        val file = heap.remove().a
                        Logger.log(LoggingBehavior.CACHE, tag, "  trim removing ${file.name}")
                        size -= file.length()
                        count--
                        file.delete()
                    }
                } finally {
                    // Being in finally, signalAll runs even when listing, logging or deleting
                    // throws.
                    d.withLock {
                        e_3.signalAll()
                    }
                }
            }
            4 -> (target as EditText).run {
                requestFocus()
                // post puts the ViewTask on the view's message queue, so it runs after focus has
                // been requested.
                post(ViewTask(this, 1))
            }
            else -> (target as SignalsViewModel).run {
                // Re-emits the current filter, or SignalFilter.ALL when there is no view state
                // yet.
                filterProcessor.onNext(viewState.value?.filter ?: SignalFilter.ALL)
            }
        }
    }
}
