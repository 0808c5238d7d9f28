/*
 * Function object that for kind 0 records a parameter with a not-platform and a not-nullable
 * qualifier, and for any other kind handles a chosen margin asset on the confirmation screen.
 */
package app.functions5

import app.enhancement.TypeBuilderScope
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginAssetConfirmationViewModel
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers

class MarginAssetNavigator(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as TypeBuilderScope.QualifiersBuilder
                scope.parameter(
                    target as String,
                    *arrayOf<JavaTypeQualifiers>(PredefinedQualifiers.notPlatform, PredefinedQualifiers.notNullable)
                )
                Unit
            }
            else -> {
                val asset = p1 as MarginAsset
                val model = target as MarginAssetConfirmationViewModel
                val assetId = asset.assetId
                val type = asset.assetType.toInstrumentType()
                // The selection event is sent before navigation closes, with the asset id and its
                // type mapped to an instrument type.
                model.analytics.trackAssetSelected(assetId, type)
                // The state returned by close is the value that gets posted to navigation
                // observers.
                val state = model.navigation.close()
                model.navigationEvents.postValue(state)
                Unit
            }
        }
    }
}
