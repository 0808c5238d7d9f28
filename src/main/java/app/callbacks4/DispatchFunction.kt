/*
 * Maps one stream value to a result chosen by kind, with no extra context. Some kinds read a field
 * or check a state, several log a Throwable under a screen's tag, and two act on the deposit flow.
 * Kind 7 ignores the error it receives and always yields the GONE banner state.
 */
package app.callbacks4

import com.quavenor.core.connect.bus.IQBusState
import com.quavenor.core.microservices.leaderboard.response.LeaderBoardUserInfoResponse
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.DepositRouter
import com.quavenor.deposit.dark.perform.CashbackDepositPerformBanner
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.waiting.DepositWaitingFragment
import com.quavenor.earningscalendar.EarningsCalendarViewModel
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.list.PortfolioListViewModel
import com.quavenor.tpsl.hor.HorMarginTpslViewModel
import errortags.ErrorTags
import kyc.KycFragment
import logging.Logger2
import tagging.ClassTags

class DispatchFunction(
  private val kind: Int
) : (Any) -> Any? {
  override fun invoke(input: Any): Any? = when (kind) {
    0 -> {
      input as InstrumentEvent
      input.instrument
    }
    1 -> {
      input as Throwable
      Logger2.reportError(EarningsCalendarViewModel.TAG, "Error occurred", input)
    }
    2 -> {
      input as IQFragment
      DepositNavigatorFragment.getNavigator(input).push(DepositWaitingFragment.navEntry())
      Unit
    }
    3 -> {
      input as Throwable
      Logger2.logError(PortfolioListViewModel.TAG, "Could not sell position", input)
    }
    4 -> {
      input as PortfolioProvider
      input.positionsState
    }
    5 -> {
      input as IQBusState
      // True only for CONNECTED, and every other bus state gives false.
      input == IQBusState.CONNECTED
    }
    6 -> {
      input as Throwable
      Logger2.logThrowable(ErrorTags.TAG, input)
    }
    7 -> {
      input as Throwable
      // Turns any error into the hidden banner state.
      CashbackDepositPerformBanner.GONE
    }
    8 -> {
      input as Throwable
      Logger2.logThrowable(ClassTags.tagOf(KycFragment::class), input)
    }
    9 -> {
      input as Throwable
      Logger2.logError(HorMarginTpslViewModel.TAG, "Unable to observe quantity changes", input)
    }
    10 -> {
      input as DepositRouter
      input.openSuccessScreen()
    }
    else -> {
      input as LeaderBoardUserInfoResponse
      // Any kind other than 0–10 reads the user entry under the key "0" from the response result.
      input.result().users()["0"]
    }
  }
}
