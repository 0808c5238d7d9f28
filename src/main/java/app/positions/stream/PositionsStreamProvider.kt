package app.positions.stream

import com.google.gson.JsonElement
import com.quavenor.core.CoreServices
import com.quavenor.core.rx.RxSchedulers
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn

/**
 * The signed-in user's positions as the server lists them (get-positions), asked again for each
 * account the user signs in to, and subscribed on the background scheduler.
 */
object PositionsStreamProvider : StreamProvider {
    /** This provider, for the Java callers that read it as a field. */
    @JvmField
    val instance: StreamProvider = this

    override fun stream(): FlowableSubscribeOn<*> = stream

    /**
     * Built once when the object is first used, so every caller of stream() gets this same
     * instance.
     */
    private val stream: FlowableSubscribeOn<JsonElement> = FlowableSubscribeOn(
        CoreServices.accountStream()
            .filter { !it.isAnonymous }
            .switchMapSingle { CoreServices.requests().request(JsonElement::class.java, "get-positions").build() },
        RxSchedulers.backgroundScheduler,
        true,
    )
}
