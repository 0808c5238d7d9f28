package app.deposit.complete

import app.lambda.FragmentUtils
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.deposit.complete.CompletePaymentDarkFragment
import java.math.BigDecimal

/**
 * Kind 0 reads the paid amount from the arguments of a [CompletePaymentDarkFragment];
 * any other kind tells whether a [RoomViewModel] has no active room.
 */
class PayAmountOrFlagSupplier(val target: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        val target = this.target
        // Every kind other than 0 assumes a RoomViewModel target.
        return when (kind) {
            // A missing or non-BigDecimal ARG_PAY_AMOUNT throws instead of yielding null.
            0 -> FragmentUtils.requireArgs(target as CompletePaymentDarkFragment)
                .getSerializable("ARG_PAY_AMOUNT") as BigDecimal
            else -> (target as RoomViewModel).activeRoom == null
        }
    }
}
