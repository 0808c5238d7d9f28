/*
 * Runs a one-shot AppsFlyer link send each time it is run, until a counter stops it. When
 * preferences say the link is not yet sent, it reads the AppsFlyer UID and fetches the app
 * instance id and the first device id in parallel. The two ids are zipped into the pair that
 * AppsFlyerLinkSendAction turns into a send Completable. The subscription reports success to
 * LinkSentAction and errors to CustodialHistoryConsumer, and it is registered in the sender's
 * disposables.
 */
package app.appsflyer

import app.callbacks4.CustodialHistoryConsumer
import com.appsflyer.AppsFlyerLib
import com.quavenor.appsflyer.data.AppsFlyerLinkSender
import com.quavenor.core.CoreServices
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.asObservable
import com.quavenor.core.util.DeviceIdProvider
import app.functions.ForwardingAdapter
import app.functions9.FunctionAdapter3
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import app.rx.PairJoiner
import app.lambda.ViewModelActionFunction

/**
 * Makes an attempt to send the AppsFlyer link on each run, for at most 30 runs.
 */
class AppsFlyerLinkScheduler(
    private val sender: AppsFlyerLinkSender,
) : Runnable {

    /**
     * Run counter checked at the top of run and raised at the end of every run that gets past that
     * check.
     */
    private var attempts = 1

    override fun run() {
        if (attempts >= 30) return
        // A launch count above 1 pushes the counter to the limit, so this run still tries to send
        // but every later run returns at the guard.
        if (sender.dependencies.prefs.launchCount() > 1) attempts = 30

        val dependencies = sender.dependencies
        // When the link is already marked sent, nothing is subscribed, but the counter still
        // advances.
        if (!dependencies.prefs.isLinkSent()) {
            val appsFlyerDeviceId = AppsFlyerLib.getInstance()
                .getAppsFlyerUID(CoreServices.application())
            val application = CoreServices.application()
            // Any error becomes an empty string, so a missing app instance id does not fail the
            // zip below.
            val appInstanceIdSingle = SingleCreate(ForwardingAdapter(application, 20))
                .subscribeOn(RxSchedulers.ioScheduler)
                .onErrorReturnItem("")
            val deviceIdSingle = asObservable(DeviceIdProvider.deviceIdSource)
                .firstOrError()
                .observeOn(RxSchedulers.ioScheduler)
            // The zip emits only after both ids arrive, and it fails if the device id source ends
            // without a value.
            val zipped = Single.zip(appInstanceIdSingle, deviceIdSingle, PairJoiner)
            val completable: Completable = SingleFlatMapCompletable(
                zipped,
                FunctionAdapter3(AppsFlyerLinkSendAction(sender, "com.example.app", appsFlyerDeviceId), 14) as io.reactivex.functions.Function<Any, Completable>
            )
            val observer = completable.subscribe(
                LinkSentAction(sender),
                CustodialHistoryConsumer(ViewModelActionFunction(sender, 12), 3)
            )
            // Keeping the disposable in the sender's container lets it be disposed along with the
            // sender's other subscriptions.
            sender.disposables.add(observer)
        }

        attempts++
    }
}
