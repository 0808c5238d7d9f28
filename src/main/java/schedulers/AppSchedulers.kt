package schedulers

/** The app's schedulers under the name the app component returns them by. */
typealias AppSchedulers = com.quavenor.core.rx.AppSchedulers
