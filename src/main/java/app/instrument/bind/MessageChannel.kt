/*
 * show and observeMessages share one processor, so each shown message is pushed to whatever
 * subscribes through observeMessages.
 */
package app.instrument.bind

import app.contracts.MessageShower
import com.quavenor.core.rx.SingleReplayProcessor

class MessageChannel : MessageShower {
    @JvmField
    val messages: SingleReplayProcessor<String> =
        SingleReplayProcessor(SingleReplayProcessor.ReplayBuffer<String>())

    override fun show(message: String) {
        messages.onNext(message)
    }

    override fun observeMessages(): SingleReplayProcessor<String> {
        return messages
    }
}
