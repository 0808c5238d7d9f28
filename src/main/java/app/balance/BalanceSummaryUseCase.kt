package app.balance

import balance.BalanceMediator
import com.quavenor.instruments.InstrumentRepository
import com.quavenor.portfolio.PortfolioProvider
import io.reactivex.Flowable

/** Where the summary of the user's money is worked out from ([BalanceSummaryCombiner]). */
interface BalanceSummaryUseCase {
    /** The user's open positions. */
    val portfolio: PortfolioProvider

    /** The instruments, whose changes make the summary worked out again. */
    val instruments: InstrumentRepository

    /** The balance the summary is of. */
    val balances: BalanceMediator

    /** The quotes of the positions' assets; each makes the summary worked out again. */
    val quotes: Flowable<*>
}
