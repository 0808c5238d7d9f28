// Stand-in for androidx.core:core's JobIntentService (not served here).
package androidx.core.app

import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobServiceEngine
import android.app.job.JobWorkItem
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.IBinder

/** A service whose enqueued work runs one item at a time, on a background thread, as a scheduled job. */
abstract class JobIntentService : Service() {
    private var engine: JobServiceEngineImpl? = null

    /** Runs one item of work, off the main thread. */
    protected abstract fun onHandleWork(intent: Intent)

    override fun onCreate() {
        super.onCreate()
        engine = JobServiceEngineImpl(this)
    }

    override fun onBind(intent: Intent): IBinder? = engine?.binder

    /** Takes the jobs of its service and runs their work items in turn. */
    class JobServiceEngineImpl(private val service: JobIntentService) : JobServiceEngine(service) {
        override fun onStartJob(params: JobParameters): Boolean {
            Thread {
                try {
                    while (true) {
                        val work: JobWorkItem = try { params.dequeueWork() } catch (e: SecurityException) { null } ?: break
                        service.onHandleWork(work.intent)
                        try { params.completeWork(work) } catch (_: RuntimeException) { }
                    }
                } finally {
                    jobFinished(params, false)
                }
            }.start()
            return true
        }

        override fun onStopJob(params: JobParameters): Boolean = true
    }

    companion object {
        /** Schedules [work] for the service [cls] under [jobId]. */
        @JvmStatic
        fun enqueueWork(context: Context, cls: Class<*>, jobId: Int, work: Intent) {
            val scheduler = context.getSystemService(JobScheduler::class.java)!!
            val job = JobInfo.Builder(jobId, ComponentName(context, cls)).setOverrideDeadline(0).build()
            scheduler.enqueue(job, JobWorkItem(work))
        }
    }
}
