/*
 * Bundles several callbacks into one function object, with the branch picked by kind. Each branch
 * casts the incoming value, and usually context, to the types it expects. Kinds 0, 1, 7 and the
 * default return a derived value: an instrument stream, an Optional match, a list stream or a
 * position. Kinds 2, 3, 4 and 6 show a dialog or navigate from the fragment and return Unit, and
 * kind 5 logs an error. The kind and the context type must be paired correctly when the object is
 * built, because a wrong pair throws ClassCastException on the first call.
 */
package app.callbacks4

import accountflow.TournamentAnalyticsEvents
import adapters.PredicateAdapter
import com.quavenor.core.analytics.entry_source.WithdrawOpenedSource
import com.quavenor.core.microservices.regulators.response.StatusType
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.rx.RxFunctionAdapter
import com.quavenor.core.rx.asStream
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.dialogs.SimpleDialog
import com.quavenor.instruments.StrikeOptionManager
import com.quavenor.menu.IMenuRouter
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.position.Position
import com.quavenor.ixvelin.IxveLinWebType
import confirmdialog.ActionButton
import confirmdialog.DialogArgs
import confirmdialog.DialogLauncher
import confirmdialog.TextButton
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import java.util.UUID
import lambdas.BiFunctionAdapter
import lambdas.CallbackLambda
import logging.Logger2
import menucontent.MenuItem
import menucontent.ProTraderMenuItem
import updates.ListReducer
import updates.ListUpdates

class ActionFunction2(
  private val context: Any,
  private val kind: Int
) : (Any) -> Any? {
  override fun invoke(input: Any): Any? {
    val value: Any? = when (kind) {
      0 -> {
        input as StrikeOptionManager.InstrumentCache
        asStream(input.getInstrument(context as UUID))
      }
      1 -> {
        input as List<MarginInstrumentData>
        // Finds the first margin entry whose instrumentId equals the position's. When nothing
        // matches, firstOrNull gives null, and that null is what goes into Optional.of.
        Optional.of(input.firstOrNull { it.instrumentId == (context as Position).instrumentId })
      }
      2 -> {
        input as IQFragment
        val resources = input.getResources()
        val title = resources.getString(2132083335)
        val message = resources.getString(2132086592)
        val textButton = TextButton(resources.getString(2132083110))
        val actionText = resources.getString(2132083331)
        val launcher = context as DialogLauncher
        val actionButton = ActionButton(actionText, launcher, input)
        val themeDark = SimpleDialog.THEME_DARK
        val entry = SimpleDialog.navEntry(DialogArgs(title, message, textButton, actionButton, themeDark))
        // The dialog entry is built from three string resources, a plain text button, an action
        // button bound to the launcher and fragment, and the dark theme.
        launcher.router.show(input, entry, null)
        Unit
      }
      3 -> {
        input as IQFragment
        val statusData = context as MenuItem
        // A DECLINED status opens the IxveLin web page of type APPLY, and any other status opens
        // the regular IxveLin screen. The cast fails for a MenuItem that is not a
        // ProTraderMenuItem.
        if ((statusData as ProTraderMenuItem).status == StatusType.DECLINED) {
            IMenuRouter.router.openIxveLinWeb(input, IxveLinWebType.APPLY)
        }
        else {
            IMenuRouter.router.openIxveLin(input)
        }
        Unit
      }
      4 -> {
        input as IQFragment
        val navigator = DepositNavigatorFragment.getNavigator(input)
        // Two pops in a row move the deposit navigator back two entries.
        navigator.pop()
        navigator.pop()
        Unit
      }
      5 -> {
        input as Throwable
        // The context is written into the message through its string form.
        Logger2.logError(MicroPortfolioViewModel.TAG, "Error when pushing EllaTorOrderSettingsPopup $context", input)
      }
      6 -> {
        input as IQFragment
        (context as TournamentAnalyticsEvents).router.openWithdraw(input, WithdrawOpenedSource.ACCOUNT_DELETION)
        Unit
      }
      7 -> {
        input as List<*>
        val updates = context as ListUpdates
        // Keeps the source items that pass the predicate, then maps each one with an UpdateMapper
        // bound to these same updates.
        val filtered = updates.updateSource.observe().filter(PredicateAdapter(CallbackLambda(15), 20))
        val mapped = filtered.map(RxFunctionAdapter(ListUpdates.UpdateMapper(updates)))
        // Folds every mapped update into the initial list, then drops repeated states
        val seed = mapped.scan(input, BiFunctionAdapter(ListReducer(0), 1))
        // Uses each state itself as the key and compares with equals, so only back-to-back
        // duplicates are dropped. An equal list can still come out again later if a different
        // state came between. The result is this Flowable, not a list.
        FlowableDistinctUntilChanged(seed, Functions.identity<Any>(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate())
      }
      else -> {
        input as PortfolioProvider
        // Any kind outside 0–7 ends up here, with the context used as the position id string to
        // look up.
        input.getPosition(context as String)
      }
    }
    return value
  }
}
