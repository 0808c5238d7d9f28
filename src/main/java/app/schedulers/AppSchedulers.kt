package app.schedulers

/** The app's schedulers under the name these callers import. */
typealias AppSchedulers = com.quavenor.core.rx.AppSchedulers
