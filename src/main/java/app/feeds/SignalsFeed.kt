package app.feeds

import app.logging.Logger2
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.pricemovements.response.Signal
import com.quavenor.signals.SignalFilter
import com.quavenor.signals.SignalsViewModel
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The price movement signals pushed to the app while it runs: it keeps those received ([signals])
 * and passes each new one on to [updates].
 */
object SignalsFeed {
    private val received = CopyOnWriteArrayList<Signal>()

    private val processor = PublishProcessor.create<Signal>().toSerialized()

    /**
     * Each new signal, from the moment of subscribing. The first use subscribes to the server's
     * "signal-created" events, each of which is taken ([push]).
     */
    @JvmStatic
    val updates: Lazy<Flowable<Signal>> = lazy {
        CoreServices.events().event(Signal::class.java, "signal-created").build()
            .subscribe(::push) { Logger2.warn(SignalsViewModel.TAG, "Signal's event listening has been failed", it) }
        processor.onBackpressureBuffer()
    }

    /** Takes a new signal: keeps it and passes it on to [updates]. */
    @JvmStatic
    fun push(signal: Signal) {
        received.add(signal)
        processor.onNext(signal)
    }

    /** The signals received so far that [filter] lets through: all, or those of binary (1) or digital (2) options. */
    @JvmStatic
    fun signals(filter: SignalFilter): List<Signal> = received.filter {
        when (filter) {
            SignalFilter.ALL -> true
            SignalFilter.BINARY -> it.instrumentTypeId() == 1
            SignalFilter.DIGITAL -> it.instrumentTypeId() == 2
        }
    }
}
