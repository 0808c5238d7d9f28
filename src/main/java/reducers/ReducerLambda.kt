package reducers

import com.quavenor.core.microservices.useralerts.response.AssetAlert
import com.quavenor.core.microservices.useralerts.response.AssetAlertChanged

/**
 * Folds a change into the state so far, chosen by [kind]. Kind 0: the user's alerts (a list of
 * [AssetAlert]) with one [AssetAlertChanged] applied: a deleted alert leaves the list, a created or
 * changed one takes its place (or is added at the end).
 */
class ReducerLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val alerts = (p1 as List<*>).filterIsInstance<AssetAlert>()
            val change = p2 as AssetAlertChanged
            if (change.reason == AssetAlertChanged.Reason.DELETED) {
                alerts.filter { it.id != change.id }
            } else {
                val alert = AssetAlert(change.id, change.assetId, change.instrumentTypes, change.type, change.price)
                val index = alerts.indexOfFirst { it.id == change.id }
                if (index < 0) alerts + alert else alerts.toMutableList().also { it[index] = alert }
            }
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
