package callbacks

import com.quavenor.alerts.data.AlertsRepositoryImpl
import com.quavenor.core.manager.model.VerifyInfo
import com.quavenor.core.microservices.useralerts.response.AssetAlertType
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.welcome.sybefen.VerifyAuthRepository

/**
 * A function of one value that also uses the two values it was made with; [kind] chooses what it
 * does. Kind 1: switches the check under way (the value, a [VerifyInfo]) to another way of sending
 * the code, giving the Completable of [VerifyAuthRepository.verify]. Kind 4: for the signed-in
 * user's id (the value), the later changes of the user's alerts of one type (an
 * [AlertsRepositoryImpl] and an [AssetAlertType]).
 */
class CapturingLambda(
    @JvmField val kind: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> (captured1 as VerifyAuthRepository).verify(value as VerifyInfo, captured2 as VerifyMethod)
        4 -> (captured1 as AlertsRepositoryImpl).alertsApi.observeAlertChanges(captured2 as AssetAlertType, value as Long)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
