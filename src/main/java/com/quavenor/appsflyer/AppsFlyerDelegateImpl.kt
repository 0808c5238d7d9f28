package com.quavenor.appsflyer

import android.net.Uri
import io.reactivex.processors.PublishProcessor

/**
 * What the attribution SDK hands the app: each deep link it resolves goes out on [deepLink]
 * ([Uri.EMPTY] when it resolved none).
 */
class AppsFlyerDelegateImpl {

    /** The deep links the SDK resolved, each as it comes. */
    val deepLink: PublishProcessor<Uri> = PublishProcessor.create()
}
