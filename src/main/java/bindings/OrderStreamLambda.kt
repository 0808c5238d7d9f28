package bindings

import com.quavenor.core.util.Optional
import com.quavenor.portfolio.position.Order

/**
 * Reads an updated [Order]; [kind] names what. Kind 3 (the only one built) gives its TP/SL
 * levels (take profit, stop loss) as an [Optional], the form the TP/SL screen's level streams carry.
 */
class OrderStreamLambda(val kind: Int) : BindingLambda {
    override fun invoke(order: Any?): Any? = Optional.of((order as Order).tpsl())
}
