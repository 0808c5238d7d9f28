package app.aldafen

import auth.SocketConnectionState
import com.quavenor.core.CoreServices
import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.deposit_bonus.data.models.AldaFen
import com.quavenor.deposit_bonus.data.models.AldaFenPresetChangedResponse
import io.reactivex.Flowable
import io.reactivex.Single

/** The pushes of the bonus service that the bonus presets on offer changed. */
fun SocketConnectionState.presetChanges(): Flowable<AldaFenPresetChangedResponse> =
    CoreServices.events().event(AldaFenPresetChangedResponse::class.java, "deposit-bonus-presets-changed").build()

/** The user's deposit bonus as it stands now (asked anew each time, as it changes). */
fun SocketConnectionState.bonusChanges(): Single<AldaFen> =
    ApiRequests.request(AldaFen::class.java, "get-user-deposit-bonus").apply { isCacheable = false }.exec()

/** The user's deposit bonus each time the server tells it changed (its status among it). */
fun SocketConnectionState.bonusStatusChanges(): Flowable<AldaFen> =
    CoreServices.events().event(AldaFen::class.java, "deposit-bonus-changed").build()

/** The socket connection of [AldaFenRepository], on which its live streams are shared: its [AldaFenRepository.socket]. */
val AldaFenRepository.streams: SocketConnectionState
    get() = socket
