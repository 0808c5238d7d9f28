package com.quavenor.core.localization

import com.quavenor.core.CoreServices
import com.quavenor.core.rx.RxSchedulers
import io.reactivex.Completable
import io.reactivex.Single

/** Loads the app's texts ([Localization]) off the caller's thread. */
object LocalizationManager {
    /**
     * Readies the app's saved texts (the localization start task readies them when they are not yet), then asks
     * the server for the texts newer than the saved version ("get-translations", with the version that
     * [localization.startup.LocalizationVersionCallable] reads) and saves its answer in the background
     * ([app.functions3.ResultActionFunction] kind 6); completes once they are saved.
     */
    @JvmStatic
    fun load(): Completable = Completable.fromAction(localization.startup.EnsureInitRunnable())
        .andThen(Single.fromCallable(localization.startup.LocalizationVersionCallable()).subscribeOn(RxSchedulers.bg))
        .flatMap { CoreServices.requests().request(lang.LangData::class.java, "get-translations").param(it, "version").build() }
        .observeOn(RxSchedulers.bg)
        .map { app.functions3.ResultActionFunction(6).invoke(it) }
        .ignoreElement()
}
