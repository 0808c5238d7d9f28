/*
 * Function object dispatching on kind: 0 records a parameter qualifier and a boolean primitive
 * return, 1 sends a decline event for a margin asset with the view model's side, and any other
 * kind tests whether a declared member belongs to a class listed as a key of the
 * mutable-to-read-only builtin map. Each branch casts target and argument to the types it needs
 * and throws on a mismatch.
 */
package app.functions5

import app.classmap.BuiltinSignatures
import app.comparators.ClassIdMapper
import app.descriptors.ClassDescriptor2
import app.enhancement.TypeBuilderScope
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginAssetConfirmationViewModel
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

class DescriptorBooleanMapper(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as TypeBuilderScope.QualifiersBuilder
                scope.parameter(target as String, *arrayOf<JavaTypeQualifiers>(PredefinedQualifiers.notPlatform))
                scope.returnsPrimitive(JvmPrimitiveType.BOOLEAN)
                Unit
            }
            1 -> {
                val asset = p1 as MarginAsset
                val model = target as MarginAssetConfirmationViewModel
                val assetId = asset.assetId
                val type = asset.assetType.toInstrumentType()
                val side = model.side
                model.analytics.trackDecline(assetId, type, side)
                Unit
            }
            else -> {
                val descriptor = p1 as CallableMemberDescriptor
                // Members of any kind other than DECLARATION answer false without their class
                // being looked at.
                if (descriptor.kind == CallableMemberDescriptor.Kind.DECLARATION) {
                    val desc = descriptor.containingDeclaration as ClassDescriptor2
                    val id = ClassIdMapper.fqNameOf(desc)
                    BuiltinSignatures.mutableToReadOnly.containsKey(id)
                } else {
                    false
                }
            }
        }
    }
}
