package com.quavenor.promo_centre.data

import com.quavenor.core.util.Optional
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * The promo centre's server notices by balance id: a notice given to [put] is kept, and the
 * observers of its balance are told of it.
 */
class PromoCentreServerNoticeRepository {
    private val notices = BehaviorProcessor.createDefault<Map<Long, Any>>(emptyMap())

    /** Keeps [notice] as the one of the balance [balanceId]; null takes the balance's notice away. */
    @Synchronized
    fun put(balanceId: Long, notice: Any?) {
        val current = notices.value ?: emptyMap()
        notices.onNext(if (notice == null) current - balanceId else current + (balanceId to notice))
    }

    /** The notice of the balance [balanceId] (empty while it has none), again on each change of it. */
    fun observeServerNotice(balanceId: Long): Flowable<Optional<Any>> =
        notices.map { Optional.of(it[balanceId]) }.distinctUntilChanged()

    companion object {
        /** The app's one repository of notices. */
        @JvmStatic
        val shared: PromoCentreServerNoticeRepository by lazy { PromoCentreServerNoticeRepository() }
    }
}
