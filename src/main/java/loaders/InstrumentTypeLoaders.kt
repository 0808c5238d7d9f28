package loaders

import app.chat.passcode.StateMapper
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import io.reactivex.Flowable
import org.reactivestreams.Publisher

/**
 * The loader of a shared stream about one instrument [type], chosen by [kind]. Kind 9 loads the
 * spread markups of [type] for the signed-in user's group ("Markups" streams), again whenever the
 * account changes; its body is [StateMapper]'s kind 9. It is the only kind built.
 */
class InstrumentTypeLoaders(val type: InstrumentType, val kind: Int) : () -> Flowable<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Flowable<Any?> = when (kind) {
        else -> {
            val markups = StateMapper(type, 9)
            CoreServices.accountStream().switchMap { account -> markups(account) as Publisher<Any?> }
        }
    }
}
