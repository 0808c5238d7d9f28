/*
 * Reacts to a feature check. When the feature is enabled, it starts EventIndexer at most once and
 * schedules IndexScheduler's task every 500 ms, and CrashGuard skips or catches each step. The
 * companion turns Flowables into Singles of their first element and appends a class's canonical
 * name to a builder.
 */
package androidx.room

import com.facebook.internal.FeatureManager
import common.SdkState
import crashguard.CrashGuard
import indexing.EventIndexer
import indexing.IndexScheduler
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import io.reactivex.internal.operators.flowable.FlowableMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics

/**
 * При включении функции один раз запускает индексацию и периодическую задачу планировщика
 */
class n_2 : FeatureManager.Callback {

    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            val indexerClass = EventIndexer::class.java
            // The class lock and the getAndSet flag together keep this start from running twice
            // when callbacks overlap. The flag is set even when SdkState is disabled, so a later
            // enabled callback does not try the start again.
            synchronized(indexerClass) {
                if (!CrashGuard.isCrashing(indexerClass)) {
                    try {
                        if (!EventIndexer.started.getAndSet(true)) {
                            if (SdkState.isEnabled()) {
                                EventIndexer.start()
                            }
                            if (!CrashGuard.isCrashing(IndexScheduler::class.java)) {
                                try {
                                    // A zero initial delay runs the task at once and then every
                                    // 500 ms. A throw here is reported for IndexScheduler only and
                                    // does not reach the outer catch.
                                    IndexScheduler.executor.scheduleAtFixedRate(IndexScheduler.task, 0L, 500L, TimeUnit.MILLISECONDS)
                                } catch (e: Throwable) {
                                    CrashGuard.handle(IndexScheduler::class.java, e)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        // A throw from the start sequence is handed to CrashGuard under
                        // EventIndexer's class.
                        CrashGuard.handle(indexerClass, e)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun wrapChecked(source: FlowableMap<Any, Any>, message: String): FlowableElementAtSingle<Any> {
            // Element index 0 with a null default means the Single emits the first item, or fails
            // with NoSuchElementException if the source completes empty.
            val flowable = FlowableElementAtSingle<Any>(source, 0, null)
            Intrinsics.checkNotNullExpressionValue(flowable, message)
            return flowable
        }

        /**
         * The first item of [source] as a Single, which fails if [source] ends empty; [message] names
         * the call in the null check.
         */
        @JvmStatic
        fun <T : Any> a(source: Flowable<T>, message: String): Single<T> {
            val single = source.firstOrError()
            Intrinsics.checkNotNullExpressionValue(single, message)
            return single
        }

        @JvmStatic
        fun appendCanonicalName(type: Class<*>, builder: StringBuilder): String {
            // canonicalName is null for local and anonymous classes, and StringBuilder then
            // appends the text "null".
            builder.append(type.canonicalName)
            return builder.toString()
        }
    }
}
