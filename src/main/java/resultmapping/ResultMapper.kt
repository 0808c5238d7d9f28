package resultmapping

import com.quavenor.core.util.Optional
import com.quavenor.deposit.preset.PresetItem
import deposit.warning.PresetListMapper

/**
 * Maps a result of the dark perform screen's streams; [kind] picks which. 11: an error of the
 * limits becomes the limit error shown, its message (empty when it has none); any other kind
 * (14): the presets of the method chosen become the preset buttons, net deposit not selected.
 */
class ResultMapper(private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        11 -> {
            val message = (value as Throwable).message
            if (message != null) Optional.of(message) else Optional.empty<String>()
        }
        else -> PresetListMapper().invoke(false, (value as List<*>).filterIsInstance<PresetItem>())
    }
}
