/*
 * Adapts quantity validation to a Position callback; the position is ignored, and the fixed input
 * and navigator decide the result.
 */
package invest.deal

import com.quavenor.core.Navigator
import com.quavenor.portfolio.position.Position

class PositionQuantityAction(
    val validator: InvestQuantityValidator,
    val input: InvestQuantityValidator.QuantityInput,
    val navigator: Navigator
) : (Position) -> Boolean {

    override fun invoke(position: Position): Boolean {
        return validator.validateQuantity(input, navigator)
    }
}
