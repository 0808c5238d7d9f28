/*
 * Adapts a single owner object to several RxJava callback interfaces and to the expiration
 * chooser's listener, with kind choosing the behaviour. apply and both test methods cast owner to
 * a function and call it. selectExpiration instead treats owner as the chooser. It reads the
 * picked expiration, starts an asynchronous update for the current tab's asset, and then dismisses
 * the chooser.
 */
package app.callbacks2

import adapters.FunctionAdapter
import com.quavenor.core.rx.AppSchedulers
import com.quavenor.core.util.Assert
import com.quavenor.hor.managers.tab.TabHelper
import expirations.ExpirationChooser
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable
import io.reactivex.rxkotlin.subscribeBy
import expirations.ExpirationChooser.Listener
import tabcallbacks.TabCallback

class ExpirationSelector(@JvmField val owner: Any, @JvmField val kind: Int)
    : io.reactivex.functions.Function<Any, Any?>, io.reactivex.functions.Predicate<Any>, Listener, io.reactivex.functions.BiPredicate<Any, Any> {

    /**
     * Kinds 0 and 8 cast owner to FunctionDispatcher; every other kind, listed or not, casts it to
     * a one-argument function, so an owner of the wrong type fails only when called.
     */
    override fun apply(t: Any): Any? {
        return when (kind) {
            0 -> { (owner as FunctionDispatcher)(t) }
            1 -> { (owner as (Any) -> Any?)(t) }
            3 -> { (owner as (Any) -> Any?)(t) }
            5 -> { (owner as (Any) -> Any?)(t) }
            6 -> { (owner as (Any) -> Any?)(t) }
            8 -> { (owner as FunctionDispatcher)(t) }
            9 -> { (owner as (Any) -> Any?)(t) }
            10 -> { (owner as (Any) -> Any?)(t) }
            else -> { (owner as (Any) -> Any?)(t) }
        }
    }

    override fun selectExpiration(position: Int) {
        val chooser = owner as ExpirationChooser
        val helper = TabHelper.getInstance()
        val expiration = chooser.adapter.items[position]
        val tab = helper.getCurrentTab()
        val updater = helper.expirationUpdater
        if (tab == null) {
            // With no tab there is no asset to update, so only the assertion runs, yet the chooser
            // below is still dismissed.
            Assert.fail("Can't change expiration: tab is null")
        } else {
            val assetId = tab.assetId
            val instrumentType = tab.instrumentType
            val flatten = updater.assets.findAsset(assetId, instrumentType)
            val mapper = FunctionAdapter(CapturingFunction(2, updater, expiration), 9)
            // The update runs only if the asset lookup emits a value; an empty result completes
            // without calling the mapper.
            val completable = MaybeFlatMapCompletable(flatten, mapper as io.reactivex.functions.Function<Any, io.reactivex.CompletableSource>).subscribeOn(AppSchedulers.subscribeScheduler)
            val disposable = completable.subscribeBy(onError = TabCallback(tab, 4))
            // Errors go to the tab callback, and the subscription is held by the updater's
            // composite so it is disposed along with it.
            updater.compositeDisposable.add(disposable)
        }
        chooser.dismiss()
    }

    override fun test(p0: Any, p1: Any): Boolean {
        return (owner as (Any, Any) -> Boolean)(p0, p1)
    }

    override fun test(p1: Any): Boolean {
        return (owner as FunctionDispatcher)(p1) as Boolean
    }
}
