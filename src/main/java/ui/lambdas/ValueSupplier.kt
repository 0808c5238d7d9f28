/*
 * Supplies one of four values chosen by `kind`, computed from `target` at call time. It can supply
 * the margin asset from the fragment's arguments, reset a panel's controller, wrap a margin
 * calculation in `DimensionUtils`, or resolve the theme's activated control colour. Every `kind`
 * above 2 takes the colour branch, which needs a `Context` as `target`.
 */
package ui.lambdas

import android.content.Context
import android.os.Build
import android.os.Parcelable
import android.util.TypedValue
import androidx.appcompat.R
import androidx.core.content.ContextCompat
import app.controls.ControlPanel
import app.dimensions.DimensionUtils
import app.lambda.FragmentUtils
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.fragment.rightpanel.margin.keyboard.QuantityKeyboardFragment
import com.quavenor.margin.calculations.MarginState

/**
 * Shared supplier for several call sites: [kind] selects which value is produced from [target].
 */
class ValueSupplier(val target: Any?, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val bundle = FragmentUtils.args(target as QuantityKeyboardFragment)
                // On API 33 and later the asset is read through `AssetArgs`, while older versions
                // use the string-keyed `getParcelable`.
                val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                    AssetArgs.read(bundle) as Parcelable?
                } else {
                    bundle.getParcelable("ARG_ASSET")
                }
                // A missing "ARG_ASSET" argument fails at once with an exception naming the key,
                // instead of handing a null asset to callers.
                if (parcelable == null) {
                    throw IllegalArgumentException("Required value 'ARG_ASSET' was null")
                }
                return parcelable as MarginAsset
            }
            1 -> {
                (target as ControlPanel).controller.reset()
                return Unit
            }
            2 -> {
                val state = target as MarginState
                // Runs the state's calculator on the state's own asset and passes the result to
                // `DimensionUtils.of`.
                return DimensionUtils.of(state.calculator.calculate(state.asset))
            }
            else -> {
                val value = TypedValue()
                val context = target as Context
                // Resolving with references followed makes `resourceId` name the colour resource,
                // which `getColor` then reads against this context's theme.
                context.theme.resolveAttribute(R.attr.colorControlActivated, value, true)
                val resourceId = value.resourceId
                return ContextCompat.getColor(context, resourceId)
            }
        }
    }
}
