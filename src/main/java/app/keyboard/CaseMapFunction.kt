/*
 * Maps or logs one untyped argument through a branch chosen by the constructor's caseIndex. Each
 * branch casts p1 to its expected type and returns a property, a flag or a log result. A wrong
 * argument type throws ClassCastException. Any index outside 0 to 10 reads the balance from
 * BalanceData.
 */
package app.keyboard

import app.callbacks4.InstrumentChanged
import app.dispatch.AssetRepository
import app.dispatch.FunctionAdapter
import app.functions9.SwitchLambda
import app.logging.Logger2
import com.quavenor.core.IQAccount
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.keyboard.PresetUseCaseImpl
import com.quavenor.islamic.data.IslamicAccountHidden
import com.quavenor.islamic.data.IslamicAccountResponse
import com.quavenor.islamic.data.IslamicAccountStatus
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.tournaments.impl.trade_room.TournamentsLanteRelViewModel

class CaseMapFunction(private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when(caseIndex) {
        0 -> { val error = p1 as Throwable ; Logger2.error(PresetUseCaseImpl.TAG, error) }
        1 -> { p1 as InstrumentChanged ; p1.instrument }
        2 -> Logger2.error("Unable to resend code", p1 as Throwable)
        3 -> { val error = p1 as Throwable ; Logger2.error(MicroPortfolioViewModel.TAG, "Error during observing open position groups", error) }
        4 -> { val manager = p1 as PortfolioProvider ; manager.positions }
        // True only for an exact, case-sensitive match with "bank_card".
        5 -> { p1 as String ; (p1) == "bank_card" }
        6 -> { p1 as IQAccount ; p1.details() }
        // True only when the hint is not hidden and the account status is DISABLED.
        7 -> { p1 as IslamicAccountResponse ; !p1.hiddenItems().contains(IslamicAccountHidden.HINT) && (p1.status() == IslamicAccountStatus.DISABLED) }
        8 -> { val error = p1 as Throwable ; Logger2.error(TournamentsLanteRelViewModel.TAG, "Error when trying to get tournaments is over info", error) }
        // The Double is paired with a constant true flag.
        9 -> { p1 as Double ; Pair(p1, true) }
        // Fetches the default repository's top assets for the mapper's instrument type and
        // converts each one through a SwitchLambda bound to this mapper with case 18.
        10 -> { p1 as InstrumentMapper ; AssetRepository.DEFAULT.getTopAssets(p1.type).map(
            FunctionAdapter(SwitchLambda(p1, 18), 18)) }
        else -> { p1 as BalanceData ; p1.balance }
    }
}
