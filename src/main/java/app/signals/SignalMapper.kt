package app.signals

import app.feeds.SignalsFeed
import com.quavenor.signals.SignalFilter
import com.quavenor.signals.SignalsViewModel
import io.reactivex.Single

/** Gives the signals a filter lets through; kind 10 (the only one built) gives them as the list's new content. */
class SignalMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(filter: Any?): Any? {
        val selected = filter as SignalFilter
        return Single.just(SignalsViewModel.Companion.Update.FilterChanged(selected, SignalsFeed.signals(selected)))
    }
}
