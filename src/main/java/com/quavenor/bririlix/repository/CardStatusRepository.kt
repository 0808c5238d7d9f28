package com.quavenor.bririlix.repository

import app.lambda.JsonParser
import app.tasks.ActionRunnable
import com.google.gson.reflect.TypeToken
import com.quavenor.core.data.prefs.TradingPrefs
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * Keeps the verification statuses the app last saw for the user's cards ([VerifyStatus]), to tell
 * when a card's status changes; one for the app ([shared]).
 */
class CardStatusRepository {

    /** Starts from the statuses kept in the app's prefs (`verify_card_statuses`), none when there are none. */
    private val statuses = BehaviorProcessor.createDefault<List<VerifyStatus>>(
        TradingPrefs.prefs.getString("verify_card_statuses", null)?.let {
            JsonParser.parseWithType<List<VerifyStatus>>(it, object : TypeToken<List<VerifyStatus>>() {}.type)
        } ?: emptyList())

    /** Keeps [list] in place of the statuses kept before, also in the app's prefs (first-commit [ActionRunnable] kind 0). */
    fun save(list: List<VerifyStatus>): Completable =
        Completable.fromAction(ActionRunnable(ArrayList(list), 0)).doOnComplete { statuses.onNext(list) }

    /** The statuses kept, now and after each save. */
    fun observe(): Flowable<List<VerifyStatus>> = statuses

    companion object {
        /** The app's one repository. */
        @JvmStatic
        val shared = CardStatusRepository()
    }
}
