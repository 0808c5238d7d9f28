// Stand-in for p9.WorkerThread, a worker thread of a library under a shrunk name (not served here):
// once started it runs the tasks handed to it one after another, in order.
package p9

import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue

class WorkerThread : Thread("worker"), Executor {
    private val tasks = LinkedBlockingQueue<Runnable>()

    init {
        isDaemon = true
    }

    override fun execute(command: Runnable) {
        tasks.put(command)
    }

    override fun run() {
        while (true) {
            val task = try {
                tasks.take()
            } catch (e: InterruptedException) {
                return
            }
            task.run()
        }
    }
}
