/*
 * Adapts one captured delegate to four functional interfaces, so it can be passed where a
 * predicate, a mapper, a two-argument predicate or a two-argument consumer is expected. Only apply
 * reads kind to choose the function type the delegate is cast to. The other three methods always
 * use one fixed type. A delegate of any other type fails with ClassCastException.
 */
package app.functions

import app.callbacks4.SwitchedAction
import com.quavenor.portfolio.fragment.PortfolioItemsComparator
import ui.dispatch.DispatchingActionFunction
import functional.BiCondition
import functional.BiConsumerAction
import functional.Condition
import functional.Mapper
import lambda.FunctionDelegate
import promo.centre.ui.PromoInfoErrorHandler
import app.callbacks5.CommonRxFunctions
import util.TextMapper

class DelegatingFunction(val delegate: FunctionDelegate, val kind: Int) :
    Condition<Any>,
    Mapper<Any, Any?>,
    BiCondition<Any, Any>,
    BiConsumerAction<Any?, Any?> {
    override fun accept(p0: Any?, p1: Any?) {
        (delegate as PromoInfoErrorHandler).invoke(p0, p1)
    }

    /**
     * Kinds 1 to 5, 10 and 11 all reach DispatchingActionFunction. Kind 7 and any kind not listed,
     * such as 8 or 12, reach SwitchedAction.
     */
    override fun apply(p0: Any): Any? = when (kind) {
        0 -> (delegate as SwitchedAction).invoke(p0)
        1 -> (delegate as DispatchingActionFunction).invoke(p0)
        2 -> (delegate as DispatchingActionFunction).invoke(p0)
        3 -> (delegate as DispatchingActionFunction).invoke(p0)
        4 -> (delegate as DispatchingActionFunction).invoke(p0)
        5 -> (delegate as DispatchingActionFunction).invoke(p0)
        6 -> (delegate as TextMapper).invoke(p0)
        7 -> (delegate as SwitchedAction).invoke(p0)
        9 -> (delegate as CommonRxFunctions).invoke(p0)
        10 -> (delegate as DispatchingActionFunction).invoke(p0)
        11 -> (delegate as DispatchingActionFunction).invoke(p0)
        else -> (delegate as SwitchedAction).invoke(p0)
    }

    override fun matches(p0: Any, p1: Any): Boolean =
        (delegate as PortfolioItemsComparator).invoke(p0, p1) as Boolean

    /**
     * The delegate must be a UiActionFunction whose result is a Boolean. Of its branches only kind
     * 0 returns one; the others return Unit, and the cast then throws.
     */
    override fun test(p0: Any): Boolean =
        (delegate as UiActionFunction).invoke(p0) as Boolean
}
