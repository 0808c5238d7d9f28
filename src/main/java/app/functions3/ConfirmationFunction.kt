/*
 * Chooses one of three callbacks by caseIndex and casts the three untyped context slots to
 * whatever that case needs. Case 0 builds a Single that looks up the margin asset's left currency
 * and converts an amount with the exchange rate it receives. Case 1 opens order details through a
 * Navigator. Any other index shrinks a font size while the text overflows. If a slot holds the
 * wrong type, the cast throws ClassCastException when invoke runs.
 */
package app.functions3

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import app.orders.OrderDetailsHost
import com.quavenor.core.Navigator
import com.quavenor.core.data.model.OrderInfo
import com.quavenor.core.microservices.exchangerates.ExchangeRateResponse
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.ui.compose.FontSizeRange
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.QuantityViewModel
import io.reactivex.internal.operators.single.SingleSubscribeOn
import java.math.BigDecimal

/**
 * caseIndex is fixed when the object is built, so each instance serves one role. contextC is a
 * BigDecimal in case 0, an OrderDetailsHost in case 1 and a MutableState in every other case.
 */
class ConfirmationFunction(val contextA:Any?,val contextB:Any?, val caseIndex: Int, val contextC:Any?) : (Any?) -> Any?{
    override fun invoke(p0: Any?): Any? {
        when (caseIndex){
            0 ->{
                val rate: ExchangeRateResponse = p0 as ExchangeRateResponse
                val p: QuantityViewModel = contextA as QuantityViewModel
                val mA: MarginAsset = contextB as MarginAsset
                // Building the lookup Single subscribes to nothing, so the returned SingleMap
                // stays cold until the caller subscribes.
                val f1: SingleSubscribeOn<*> = p.currencies.find(mA.getCurrencyLeft())
                // MixedFunction case 0 divides the contextC amount by the received rate and pairs
                // the quotient with the Optional's value. For example, 100 at rate 4 yields
                // Pair(25.0, value).
                val f2 = io.reactivex.internal.operators.single.SingleMap(f1, ActionAdapter(MixedFunction(0, contextC as BigDecimal, rate), 0))
                return f2
            }
            1 ->{
                val instrumentId: Int? = p0 as Int?
                val orderInfoModel: OrderInfo = contextA as OrderInfo
                // Details open when no instrument id arrives or when the id differs from the
                // order's own. For an order on instrument 7, an event of 7 does nothing, while 8
                // or null opens the screen.
                if (instrumentId != null) {
                    if(orderInfoModel.instrumentId != instrumentId) {
                        (contextB as Navigator).open(
                            (contextC as OrderDetailsHost).screens.orderDetails(orderInfoModel)
                        )
                    }
                } else {
                    (contextB as Navigator).open(
                        (contextC as OrderDetailsHost).screens.orderDetails(orderInfoModel)
                    )
                }
                return Unit
            }
            else ->{
                val textLayoutResult = p0 as TextLayoutResult
                val dW = contextC as MutableState<Any?>
                // 使用 if-else 表达式来设置 dW 的值
                dW.value = if (textLayoutResult.didOverflowHeight) {
                    // Each overflowing layout lowers the size by one step and writes false, and
                    // the size is clamped at min, where true is written. With size 14, step 2 and
                    // min 10, the first overflow gives 12 and false, and the next gives 10 and
                    // true.
                    val sFS = contextB as MutableFloatState
                    val fSR = contextA as FontSizeRange
                    val c = sFS.floatValue - fSR.step.value // 计算减少后的字体大小
                    val min = fSR.min.value
                    if (c <= min) {
                        sFS.floatValue = min
                        true
                    } else {
                        sFS.floatValue = c
                        false
                    }
                } else {
                    // When the text fits, dW becomes true and the font size is left unchanged.
                    true
                }
            }
        }
        // Cases 0 and 1 return earlier, so only the font-size case reaches this Unit.
        return Unit
    }
}
