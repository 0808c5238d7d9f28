/*
 * Turns an (app instance id, device id) pair into a Completable that posts the
 * "post-appsflyer-link" request, version "1.0", on the IO scheduler. It logs the values before
 * building the request. The AppsFlyer app id and UID are fixed when the object is constructed.
 */
package app.appsflyer

import api.ResponseParsers
import apiimpl.ApiProviderImpl
import com.quavenor.appsflyer.data.AppsFlyerLinkSender
import com.quavenor.core.CoreServices
import com.quavenor.core.rx.RxSchedulers
import logging.PortfolioLogger

class AppsFlyerLinkSendAction(
    val sender: AppsFlyerLinkSender,
    val appsFlyerAppId: String,
    val appsFlyerDeviceId: String?,
) : Function1<Pair<String?, String?>, Any> {

    /** The same as the other [invoke], for callers that hold the pair as a plain value. */
    @JvmName("invokeValue")
    @Suppress("UNCHECKED_CAST")
    fun invoke(value: Any): Any = invoke(value as Pair<String?, String?>)

    override fun invoke(pair: Pair<String?, String?>): Any {
        val (appInstanceIdOrNull, deviceIdOrNull) = pair
        // The !! throws if the element is null, although the scheduler turns app instance id
        // errors into "" first.
        val appInstanceId = appInstanceIdOrNull!!
        // A missing AppsFlyer UID is sent as an empty parameter instead of being left out.
        val deviceIdOrEmpty = appsFlyerDeviceId ?: ""
        val deviceId = deviceIdOrNull!!
        PortfolioLogger.log(
            "AppsflyerRequests",
            "Appsflyer link was sent (app_instance_id:$appInstanceId, apps_flyer_device_id:$deviceIdOrEmpty, device_id:$deviceId"
        )
        val builder = (CoreServices.requests() as ApiProviderImpl)
            .buildRequest("post-appsflyer-link", ResponseParsers.parser)
        // Each param call takes the value first and the parameter name second.
        builder.param(appInstanceId, "app_instance_id")
        builder.param(appsFlyerAppId, "apps_flyer_app_id")
        builder.param(deviceIdOrEmpty, "apps_flyer_device_id")
        builder.param(deviceId, "device_id")
        builder.version = "1.0"
        // The response body is dropped, so only completion or error reaches the caller, which
        // casts the result to Completable.
        return builder.exec()
            .ignoreElement()
            .subscribeOn(RxSchedulers.ioScheduler)
    }
}
