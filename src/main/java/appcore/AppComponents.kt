package appcore

import com.quavenor.core.rx.RxSchedulers
import io.reactivex.Scheduler

/** The app's components as code without a context reaches them: [INSTANCE], then [dependencies]. */
class AppComponents private constructor() {

    /** The core dependencies that the shared streams are made with. */
    val dependencies: Dependencies = Dependencies

    object Dependencies {
        /** Where the shared live streams are made and delivered: the background scheduler. */
        fun scheduler(): Scheduler = RxSchedulers.worker
    }

    companion object {
        @JvmField
        val INSTANCE = AppComponents()
    }
}
