package app.callbacks4

import com.quavenor.core.microservices.useralerts.response.AssetAlertTrigger

/**
 * Maps a value of a stream; [kind] picks how. Kind 8: a later firing of an alert is passed on as
 * it is, for the list of firings to add.
 */
class SwitchTransform(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        8 -> value as AssetAlertTrigger
        else -> value
    }
}
