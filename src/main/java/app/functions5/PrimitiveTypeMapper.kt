/*
 * Function object whose kind picks one of five behaviors: 0 records two parameters and a boolean
 * return for the stored name, 1 asks the builtins for the primitive array type of the stored
 * primitive type, 2 combines one asset-details stream per instrument type, 3 sends a confirm event
 * for a margin asset, and any other kind checks whether the stored function's JVM signature is
 * listed among kotlin-reflect's special generic signatures. Each branch casts the stored target to
 * its own type, so target and kind must match.
 */
package app.functions5

import app.descriptors.KotlinTypeProvider
import app.enhancement.TypeBuilderScope
import app.instruments.InstrumentTypeList
import com.quavenor.assets.horizontal.model.AssetModelImpl
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.rx.combineAll
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginAssetConfirmationViewModel
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

class PrimitiveTypeMapper(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as TypeBuilderScope.QualifiersBuilder
                val name = target as String
                // Two separate calls add two parameter entries, each with one not-platform
                // qualifier.
                scope.parameter(name, *arrayOf<JavaTypeQualifiers>(PredefinedQualifiers.notPlatform))
                scope.parameter(name, *arrayOf<JavaTypeQualifiers>(PredefinedQualifiers.notPlatform))
                scope.returnsPrimitive(JvmPrimitiveType.BOOLEAN)
                Unit
            }
            1 -> {
                val typeProvider = p1 as KotlinTypeProvider
                typeProvider.builtIns.getPrimitiveArrayKotlinType(target as PrimitiveType)
            }
            2 -> {
                val types = p1 as InstrumentTypeList
                val inner = types.instrumentTypes
                // Same initial capacity as a mapped collection: its size, or 10 when unknown
                val list = ArrayList<Any?>((types as? Collection<*>)?.size ?: 10)
                val converter = target as AssetModelImpl
                // Streams are built one per instrument type, in order, from observeAssetDetails
                // rather than observeAssets.
                for (type in inner) {
                    list.add(converter.repository.observeAssetDetails(type))
                }
                combineAll(list, types)
            }
            3 -> {
                val asset = p1 as MarginAsset
                val model = target as MarginAssetConfirmationViewModel
                val assetId = asset.assetId
                val type = asset.assetType.toInstrumentType()
                val side = model.side
                // The side is read from the view model at the moment of confirmation, not from the
                // asset.
                model.analytics.trackConfirm(assetId, type, side)
                Unit
            }
            else -> {
                // The descriptor argument is only type-checked; the answer depends solely on
                // whether the stored function descriptor's computed signature is a key of the map.
                p1 as CallableMemberDescriptor
                signatureToJvmRepresentationName()
                    .containsKey(MethodSignatureMappingKt.computeJvmSignature(target as SimpleFunctionDescriptor))
            }
        }
    }
}

/** Reads kotlin-reflect's private SpecialGenericSignatures.SIGNATURE_TO_JVM_REPRESENTATION_NAME, as the compiled lambda did. */
private fun signatureToJvmRepresentationName(): Map<String, *> =
    SpecialGenericSignatures::class.java.getDeclaredField("SIGNATURE_TO_JVM_REPRESENTATION_NAME")
        .also { it.isAccessible = true }.get(null) as Map<String, *>
