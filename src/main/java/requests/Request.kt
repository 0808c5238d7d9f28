package requests

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * A request named by its [description]: [executor] runs its [action] on [scheduler], and a failed
 * run is tried again up to [retry] times.
 */
class Request(
    val executor: RequestExecutor,
    val description: String,
    val action: Any,
    val scheduler: Scheduler = RequestDefaults.defaultScheduler(),
    val retry: Long = RequestDefaults.DEFAULT_RETRY,
) {
    /** Runs the request; each subscription runs it anew. */
    fun execute(): Single<*> = Single.defer { executor.execute(action) }.subscribeOn(scheduler).retry(retry)

    override fun toString(): String = description

    companion object {
        /**
         * The constructor as the compiled callers call it: the last Int is the mask of the
         * parameters left at their defaults (bit 3: [scheduler], bit 4: [retry]).
         */
        @JvmStatic
        fun create(
            executor: RequestExecutor,
            description: String,
            action: Any,
            scheduler: Scheduler,
            retry: Long,
            defaults: Int,
        ): Request = Request(
            executor,
            description,
            action,
            if (defaults and 8 != 0) RequestDefaults.defaultScheduler() else scheduler,
            if (defaults and 16 != 0) RequestDefaults.DEFAULT_RETRY else retry,
        )
    }
}
