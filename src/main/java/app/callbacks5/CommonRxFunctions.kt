/*
 * Gathers small stateless callbacks for Rx chains in one Function1 class, where the constructor's
 * type code picks the branch and p1 is cast to the type that branch expects. Many branches log an
 * error and return Unit. Others map a value, such as balance, positions or a typing payload, or
 * cause a side effect like opening a link or closing a dialog. An input of the wrong type fails
 * with ClassCastException at the cast.
 */
package app.callbacks5

import android.content.Intent
import com.google.gson.JsonObject
import com.quavenor.zenmerio.constructor.IndicatorSettingsViewModel
import com.quavenor.core.company.builder.AgreementLinksBuilderImpl
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.chat.ChatRequests
import com.quavenor.core.microservices.chat.event.ChatEvent
import com.quavenor.core.microservices.chat.event.ChatTypingInfo
import com.quavenor.core.rx.combineAll
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Assert
import com.quavenor.deposit.DepositRouter
import com.quavenor.fragment.rightpanel.data.InstrumentData
import com.quavenor.fragment.rightpanel.trailing.TrailingLog
import com.quavenor.leaderboard.data.models.LeaderboardTopPositionsChanged
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.staking.transfer_money.domain.StakingYieldList

import brands.Brand
import common.CommonLog
import ext.FragmentExt
import logging.Logs
import platform.AgreementLinks
import platform.Browser
import questionnaire.QuestionnaireLog
import settings.InstrumentSettings

// Shared stateless callbacks; "typeCode" selects which one runs.
class CommonRxFunctions(val typeCode: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Codes 0 to 14 each have their own branch; any other code, negative ones included, falls
        // to the BalanceData branch and returns its balance.
        return when (typeCode) {
            0 -> {
                val error = p1 as Throwable
                Logs.logError(PortfolioDetailsViewModel.TAG, "Error during observing body", error)
                Unit
            }
            1 -> {
                // The pair is read as (set, list): the set decides whether combining happens at
                // all, and the list is passed first to combineAll.
                val (set, list) = p1 as Pair<*, *>
                val collection: Collection<*> = set as Set<*>
                val items = list as List<*>
                if (!collection.isEmpty()) {
                    combineAll(items, collection)
                } else {
                    // An empty set skips combining and yields a one-item Flowable holding an empty
                    // map, so subscribers still receive a value; for example, (emptySet(),
                    // listOf(a, b)) gives {}.
                    io.reactivex.Flowable.just(emptyMap())
                }
            }
            2 -> {
                val error = p1 as Throwable
                Logs.logException(CommonLog.TAG, error)
                Unit
            }
            3 -> {
                // Opens the tournaments terms page for the current account
                val fragment = p1 as IQFragment
                val context = FragmentExt.contextOf(fragment)
                val impl = AgreementLinks.builder() as AgreementLinksBuilderImpl
                val primary = Brand.PRIMARY.link
                val secondary = Brand.SECONDARY.link
                // The builder's account supplies the country and user ids that go into the link
                // along with both brand links.
                val account = impl.account
                val countryId = account.countryId
                val userId = account.userId
                val link = impl.buildLink("tournamentsTermsUrl", secondary, primary, countryId, userId)
                Browser.openLink(context, link.url, Intent.FLAG_ACTIVITY_NEW_TASK, 8)
                Unit
            }
            4 -> {
                val error = p1 as Throwable
                Logs.logError(TrailingLog.TAG, "Can't observe deadtime state", error)
                Unit
            }
            5 -> {
                val error = p1 as Throwable
                Logs.logError("PortfolioFragment", "Failed to sell positions", error)
                Unit
            }
            6 -> {
                val list = p1 as StakingYieldList
                // Returns true when the yield list has no items, so the branch works as an
                // emptiness check.
                list.items.isEmpty()
            }
            7 -> {
                val error = p1 as Throwable
                Assert.fail("Error confirming code", error)
                Unit
            }
            8 -> {
                val event: ChatEvent = p1 as ChatRequests.TypingEvent
                // Returns the typing event's payload cast to ChatTypingInfo; a payload of another
                // type throws.
                event.payload as ChatTypingInfo
            }
            9 -> {
                val router = p1 as DepositRouter
                router.closeFeedbackDialog()
            }
            10 -> {
                // Unwraps the "result" member when present
                val jsonObject = p1 as JsonObject
                val element = jsonObject.get("result")
                // Gson's get returns null when the member is absent, so the object itself comes
                // back. A present result that is not an object, JSON null included, makes
                // getAsJsonObject throw. For example, {"result":{"a":1}} gives {"a":1}, while
                // {"a":1} is returned unchanged.
                if (element != null) element.getAsJsonObject() else jsonObject
            }
            11 -> {
                val changed = p1 as LeaderboardTopPositionsChanged
                changed.positions
            }
            12 -> {
                val error = p1 as Throwable
                Logs.logWarning(IndicatorSettingsViewModel.TAG, "Could not apply inputs", error)
                Unit
            }
            13 -> {
                val error = p1 as Throwable
                Logs.logError(QuestionnaireLog.TAG, "Error observing questionart items", error)
                Unit
            }
            14 -> {
                (p1 as InstrumentData).applySettings(InstrumentSettings.defaults())
                Unit
            }
            else -> {
                val data = p1 as BalanceData
                data.balance
            }
        }
    }
}
