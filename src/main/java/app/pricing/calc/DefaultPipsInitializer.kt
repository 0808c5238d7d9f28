package app.pricing.calc

import com.quavenor.core.CoreServices

/**
 * Makes a lazily read value; [kind] picks which. Kind 0: the default pips digits by asset ticker
 * (with a "DEFAULT" entry for the rest), as the params of the "default-pips" feature give them
 * (a JSON object of ticker to digits); null when the feature has no params.
 */
class DefaultPipsInitializer(@JvmField val kind: Int) : () -> Map<String, Int>? {
    override fun invoke(): Map<String, Int>? = when (kind) {
        else -> {
            val params = CoreServices.features().getFeature(FEATURE)?.params
            if (params == null || !params.isJsonObject) {
                null
            } else {
                params.asJsonObject.entrySet()
                    .filter { it.value.isJsonPrimitive && it.value.asJsonPrimitive.isNumber }
                    .associate { it.key to it.value.asInt }
            }
        }
    }

    companion object {
        const val FEATURE = "default-pips"
    }
}
