package Ci

/** The shrunk name that [com.quavenor.core.rx.RxSchedulerHolder] uses for [app.callbacks5.RxDispatchCallbackThree]. */
typealias RxDispatchCallbackThree = app.callbacks5.RxDispatchCallbackThree
