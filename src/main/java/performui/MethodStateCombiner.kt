package performui

import com.quavenor.deposit.dark.perform.DepositPerformDarkViewModel

/** The method and currency chosen on the dark perform screen, together, for its button state. */
class MethodStateCombiner(private val viewModel: DepositPerformDarkViewModel) : (Any?, Any?) -> Any? {
    override fun invoke(method: Any?, currency: Any?): Any? = Pair(method, currency)
}
