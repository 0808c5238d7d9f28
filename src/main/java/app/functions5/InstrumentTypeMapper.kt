/*
 * Function object with four behaviors chosen by kind: 0 records a parameter with two not-platform
 * qualifiers and a boolean return, 1 builds one asset stream per instrument type and combines
 * them, 2 submits a list to an adapter, and any other kind resolves the platform value for an
 * account from a feature flag. The target is cast to the object each branch needs, so a kind built
 * with the wrong target throws ClassCastException when invoked.
 */
package app.functions5

import app.accounts.AccountIdValue
import app.adapters.AdapterItemData
import app.enhancement.TypeBuilderScope
import app.featureflags.FeatureFlagsStore
import app.instruments.InstrumentTypeList
import app.platform.PlatformValue
import com.quavenor.assets.horizontal.model.AssetModelImpl
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.rx.combineAll
import com.quavenor.core.util.Optional
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

class InstrumentTypeMapper(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as TypeBuilderScope.QualifiersBuilder
                scope.parameter(
                    target as String,
                    *arrayOf<JavaTypeQualifiers>(PredefinedQualifiers.notPlatform, PredefinedQualifiers.notPlatform)
                )
                scope.returnsPrimitive(JvmPrimitiveType.BOOLEAN)
                Unit
            }
            1 -> {
                val types = p1 as InstrumentTypeList
                val inner = types.instrumentTypes
                // Same initial capacity as a mapped collection: its size, or 10 when unknown
                val list = ArrayList<Any?>((types as? Collection<*>)?.size ?: 10)
                val converter = target as AssetModelImpl
                // Streams are added in the order of the instrument types, one per type.
                for (type in inner) {
                    list.add(converter.repository.observeAssets(type))
                }
                combineAll(list, types)
            }
            2 -> {
                // Null leaves the adapter's current list in place.
                if (p1 != null) {
                    val list = p1 as List<*>
                    val adapter = target as AdapterItemData
                    adapter.submitList(list)
                }
                Unit
            }
            else -> {
                val pair = p1 as Pair<*, *>
                val id = pair.component1() as AccountIdValue
                val optional = pair.component2() as Optional<*>
                val defaultVal = "MOBILE4"
                // Falls back to the default when the feature is absent, disabled, has no entry for
                // this account id, or its entry holds a null value; for example an empty Optional
                // yields PlatformValue("MOBILE4") without touching the flag store.
                val value: String = if (!optional.isPresent()) {
                    defaultVal
                } else {
                    val feature = optional.get() as Feature
                    if (feature.isDisabled()) {
                        defaultVal
                    } else {
                        val store = target as FeatureFlagsStore
                        val flag = store.parser.parse(feature).get(id) as PlatformValue?
                        if (flag == null) defaultVal else flag.value ?: defaultVal
                    }
                }
                PlatformValue(value)
            }
        }
    }
}
