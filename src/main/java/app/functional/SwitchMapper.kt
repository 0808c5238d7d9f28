/*
 * Adapts captured functions to the reactive Mapper and Predicate interfaces and to CameraX's
 * ResolutionFilter, so one object can be handed to whichever API needs it. apply and test each
 * branch on kind, cast target to the function type that branch expects and forward the argument.
 * filter ignores kind entirely.
 */
package app.functional

import android.util.Size
import androidx.camera.core.resolutionselector.ResolutionFilter
import app.account.CountryRegionFilter
import app.callbacks6.SwitchedUiFunction
import app.functions7.MultiActionFunction
import app.predicates.CheckFunction
import app.rx.Mapper
import app.rx.Predicate
import com.jumio.camerax.CameraXManager

/** Routes each call to the wrapped function that [kind] selects. */
class SwitchMapper(
        private val target: Any,
        private val kind: Int
) : Mapper<Any, Any?>, ResolutionFilter, Predicate {
    /**
     * Passes the target manager, the supported sizes and the rotation through unchanged, and
     * returns the list it gets back.
     */
    override fun filter(supportedSizes: MutableList<Size>, rotationDegrees: Int): List<Size> {
        return CameraXManager.e(target as CameraXManager, supportedSizes, rotationDegrees)
    }

    /**
     * Kinds 3 and 6, and any value above 11 or below 0, have no branch here. They reach the else
     * branch, which expects a CountryRegionFilter target and a list of countries.
     */
    override fun apply(t: Any): Any? {
        return when (kind) {
            0 -> {
                val lambda = target as SwitchLambda
                lambda.invoke(t)
            }
            1 -> {
                val lambda = target as SwitchLambda
                lambda.invoke(t)
            }
            2 -> {
                val function = target as (Any) -> Any
                function.invoke(t)
            }
            4 -> {
                val multiActionFunction = target as MultiActionFunction
                multiActionFunction.invoke(t)
            }
            5 -> {
                val multiActionFunction = target as MultiActionFunction
                multiActionFunction.invoke(t)
            }
            7 -> {
                val lambda = target as SwitchLambda
                lambda.invoke(t)
            }
            8 -> {
                val message = target as SwitchedUiFunction
                message.invoke(t)
            }
            9 -> {
                val multiActionFunction = target as MultiActionFunction
                multiActionFunction.invoke(t)
            }
            10 -> {
                val multiActionFunction = target as MultiActionFunction
                multiActionFunction.invoke(t)
            }
            11 -> {
                val multiActionFunction = target as MultiActionFunction
                multiActionFunction.invoke(t)
            }
            else -> {
                val regionFilter = target as CountryRegionFilter
                regionFilter.invoke(t as List<com.quavenor.core.microservices.configuration.response.Country>)
            }
        }
    }

    /**
     * Only kinds 6 and 12 have their own target types. Every other kind expects a SwitchLambda
     * target, and that lambda's result must be a Boolean or the cast fails.
     */
    override fun test(t: Any): Boolean {
        return when (kind) {
            6 -> {
                val multiActionFunction = target as MultiActionFunction
                multiActionFunction.invoke(t) as Boolean
            }
            12 -> {
                val checkFunction = target as CheckFunction
                checkFunction.invoke(t) as Boolean
            }
            else -> {
                val lambda = target as SwitchLambda
                lambda.invoke(t) as Boolean
            }
        }
    }

}
