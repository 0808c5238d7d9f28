package app.schedulers

/** The app's Rx schedulers under the name these callers import. */
typealias RxSchedulers = com.quavenor.core.rx.RxSchedulers
