package com.quavenor.appsflyer.data

import app.appsflyer.LinkSenderDependencies
import io.reactivex.disposables.CompositeDisposable

/**
 * Sends the AppsFlyer install link to the server: [sendTask] (made by [taskFactory], the app's
 * AppsFlyerLinkScheduler) is run on the background scheduler, and again after a failure; the
 * requests under way are kept in [disposables].
 */
class AppsFlyerLinkSender(
    val dependencies: LinkSenderDependencies,
    taskFactory: (AppsFlyerLinkSender) -> Runnable,
) {
    val disposables = CompositeDisposable()

    val sendTask: Runnable = taskFactory(this)
}
