// Stand-in for androidx.work.impl.WorkerWrapper (AndroidX WorkManager), written from the app's calls:
// runs one piece of work, known by its id.
package androidx.work.impl

class WorkerWrapper(val workSpecId: String)
