package app.payout

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/** Presents the payout cashbox; [responseSignal] tells when the cashbox's response has arrived. */
class PayoutCashboxPresenter {

    val responseSignal = ResponseSignal()

    /** Tells its observers each time the cashbox's response arrives. */
    class ResponseSignal {
        private val received: PublishProcessor<Unit> = PublishProcessor.create()

        fun notifyReceived() = received.onNext(Unit)

        fun observe(): Flowable<Unit> = received
    }
}
