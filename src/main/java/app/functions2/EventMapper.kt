/*
 * Maps one input per call to a result, with kind selecting among branches 0 to 11; any other kind
 * lands in the final warning branch. Most branches either log a Throwable and return Unit or read
 * a boolean or a value from the input. Two branches act on deposit fragments through the deposit
 * navigator. Inputs are cast to the type each branch expects, so a mismatched argument throws
 * ClassCastException.
 */
package app.functions2

import app.lambda.FragmentUtils
import com.quavenor.PendingPrice
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.dark.perform.AmountLimitHelperText
import com.quavenor.deposit.failure.DepositFailureFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.payment_process.DepositPaymentProcessFragment
import com.quavenor.keyboard.funds.AmountCalculatorFundsObserversUseCaseImpl
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import io.reactivex.Completable
import lists.ListUtils
import logging.Logger2
import strikes.StrikeTag
import tracking.EventBatcher

// Several one-argument lambdas in one class; [kind] selects the one that runs.
final class EventMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {
  public override fun invoke(p1: Any?): Any? {
    return when (this.kind) {
              0 -> {
                Logger2.reportError("Unable to receive deposit completed events", p1 as Throwable)
                Unit
              }

              1 -> {
                (p1 as IQFragment).close()
                Unit
              }

              2 -> {
                Logger2.error(PortfolioDetailsViewModel.TAG,
                  "Error during observing header",
                  p1 as Throwable)
                Unit
              }

              3 -> {
                val fragment = p1 as IQFragment
                val navigator = DepositNavigatorFragment.getNavigator(fragment)
                // The payment process screen is searched for under the nearest enclosing deposit
                // navigator fragment. The navigator is popped only when that screen is found, and
                // the pop always runs before the failure entry is opened.
                val root = FragmentUtils.findParent(fragment, DepositNavigatorFragment::class.java, true) as DepositNavigatorFragment?
                if (FragmentUtils.findChild(root, DepositPaymentProcessFragment::class.java) != null) {
                  navigator.pop()
                }

                val navEntry = DepositFailureFragment.navEntry
                DepositNavigatorFragment.getNavigator(fragment).open(navEntry)
                Unit
              }

              4 -> {
                Logger2.warn(StrikeTag.TAG,
                  "Error selectStrike",
                  p1 as Throwable)
                Unit
              }

              5 -> {
                val results = p1 as Array<*>
                val destination = ArrayList<Any?>()
                // Lists are appended in array order, so element order is preserved. An empty array
                // gives an empty list, and any element that is not a List throws
                // ClassCastException.
                for (result in results) {
                  destination.addAll(result as List<Any?>)
                }

                destination
              }

              // Returns the throwable's cause, which is null when none was set.
              6 -> {
                (p1 as Throwable).cause
              }

              7 -> {
                val it = p1 as List<*>;
                it.isNotEmpty()
              }

              8 -> {
                // Returns the same constant whatever the input is.
                AmountLimitHelperText.EMPTY
              }

              // Returns false whatever the input is.
              9 -> {
                false
              }

              10 -> {
                val events = p1 as List<*>
                // When ListUtils.hasItems reports no items, an already-completed Completable is
                // returned and EventBatcher is never called.
                if (!ListUtils.hasItems(events)) {
                  Completable.complete()
                } else {
                  EventBatcher.sendEvents(events)
                }
              }

              11 -> {
                val price = p1 as PendingPrice
                // True when the price has changed; isValid is evaluated only when isChanged is
                // false.
                price.isChanged || price.isValid()
              }

              else -> {
                Logger2.warn(AmountCalculatorFundsObserversUseCaseImpl.TAG,
                  "Error during loading data",
                  p1 as Throwable)
                Unit
              }
            }
  }
}
