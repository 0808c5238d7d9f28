/*
 * Closes the position when invoked with any two arguments: closePosition runs on the IO scheduler,
 * and its result and error go to the two handlers.
 */
package app.callbacks5

import app.functions.SimpleMapper
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.portfolio.details.PortfolioDetailsFragment

class ConfirmSellHandler(val fragment: PortfolioDetailsFragment) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        fragment.viewModel
            .streams
            .closePosition()
            .subscribeOn(RxSchedulers.ioScheduler)
            .subscribe(ErrorMapper(0), ConfirmationInput(SimpleMapper(1), 0))
        return Unit
    }
}
