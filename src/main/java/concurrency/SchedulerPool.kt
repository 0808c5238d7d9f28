package concurrency

/** The app's schedulers under the name the chat's handlers import: [com.quavenor.core.rx.RxSchedulers]. */
typealias SchedulerPool = com.quavenor.core.rx.RxSchedulers
