/*
 * Packs many unrelated mapping steps into one callable. The kind selects the branch, and the
 * target supplies the object that branch needs, such as a view model, a builder or a list.
 * Branches turn strike options into styled list items, map phone confirmation results to states,
 * push template and KYC state into view models, and build staking condition text. Others toggle a
 * splash, apply host actions and merge position updates into a list state. Several branches act
 * only through side effects and return Unit, and because input and target are cast per branch, a
 * mismatched kind fails with ClassCastException.
 */
package app.functions2

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.quavenor.R
import com.quavenor.zenmerio.ChartIndicatorManager
import com.quavenor.zenmerio.templates.TemplateIndicatorItem
import com.quavenor.zenmerio.templates.TemplateInitialState
import com.quavenor.zenmerio.templates.TemplateViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.manager.NewAuthProvider
import com.quavenor.core.microservices.auth.response.AuthCode
import com.quavenor.core.microservices.billing.CashBoxRequests
import com.quavenor.core.microservices.billing.response.PaymentStatusType
import com.quavenor.core.microservices.kyc.response.ProxyPhoneConfirmationResult
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.SpannableBuilder
import com.quavenor.deposit.util.DepositAnalyticsHelperImpl
import com.quavenor.instruments.StrikeOption
import com.quavenor.kyc.selection.KycSelectionViewModel
import com.quavenor.service.SplashLifecycleObserver
import com.quavenor.staking.transfer_money.domain.StakingConditionInfoState
import com.quavenor.staking.transfer_money.ui.bottom_sheet.condition.StakingConditionViewModel
import com.quavenor.tpsl.hor.ExistedDealTpslDialogArgs
import com.quavenor.tpsl.hor.HorMarginTpslViewModel
import hostactions.HostAction
import hosts.FragmentHost
import io.reactivex.Maybe
import java.util.ArrayDeque
import app.kyc.lambdas.ActionSupplier
import logging.Logger
import phoneconfirmation.ConfirmationFailed
import phoneconfirmation.ConfirmationPending
import phoneconfirmation.ConfirmationSucceeded
import app.staking.text.StakingConditionInfoItem
import stakingsettings.StakingPeriodFormatter
import stakingsettings.StakingSetting
import strikes.StrikeItem
import strikes.StrikeListBuilder

class MappingLambda(val target: Any?, val kind: Int) : app.navigation.StakingConditionFunction {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // When tracking is off, the empty Maybe completes without fetching successful
                // payments, so nothing downstream receives a value.
                return if (DepositAnalyticsHelperImpl.isTrackingEnabled()) {
                    CashBoxRequests.getPayments(PaymentStatusType.QUAVENOR_SUCCESS).toMaybe()
                } else {
                    Maybe.empty<Any>()
                }
            }
            1 -> {
                var strikeOption = input as StrikeOption
                var asset = strikeOption.asset
                var strikeContainer = strikeOption.selectedStrike()
                // The builder only supplies the sort order: items come out in that order, with
                // hidden strikes skipped.
                val strikeListBuilder = target as StrikeListBuilder
                return buildList<StrikeItem> {
                    for (strike in strikeOption.strikes.sortedWith(strikeListBuilder.strikeOrder)) {
                        if (!strike.isHidden()) {
                            val value = AmountFormatter.formatAmount(
                                    strike.value, asset.minorUnits, null, false, false, false, null, null, 1022
                            )
                            val text = SpannableStringBuilder()
                            val pending = ArrayDeque<SpannableBuilder.PendingSpan>()
                            // Splits the formatted value so that all but the last three characters
                            // stay plain and the last three get the colour span. For example,
                            // 1234.56 becomes plain 1234 and coloured .56, and a value of three
                            // characters or fewer is coloured entirely.
                            text.append(value.dropLast(3))
                            // the rest of the value is drawn in white
                            val span = ForegroundColorSpan(-1)
                            val length = text.length
                            // The span records only where the tail starts. Its end is fixed after
                            // the tail is appended, using the final text length.
                            pending.addLast(SpannableBuilder.PendingSpan(length, span))
                            text.append(value.takeLast(3))
                            while (!pending.isEmpty()) {
                                val mark = pending.removeLast()
                                text.setSpan(mark.span, mark.start, text.length, 17)
                            }
                            // The flag is true only for the strike equal to the option's selected
                            // strike.
                            add(StrikeItem(strike, text, strikeContainer == strike))
                        }
                    }
                }
            }
            2 -> {
                var event = input as ProxyPhoneConfirmationResult
                val code = event.code
                // position of the code in the enum switch table, -1 when there is no code
                val branch = if (code == null) {
                    -1
                } else {
                    NewAuthProvider.AuthCodeMapping.`$SwitchMap$com$quavenor$core$microservices$auth$response$AuthCode`[code.ordinal]
                }
                // A missing code (-1) or branch 1 gives ConfirmationSucceeded, branch 3 gives
                // ConfirmationPending, and every other branch gives ConfirmationFailed.
                return if (branch != -1 && branch != 1) {
                    if (branch != 3) {
                        val message = event.message
                        val failedCode = event.code
                        // The failure is flagged as a token error only when the code is BAD_TOKEN
                        // or TOKEN_EXPIRED.
                        val isTokenError = failedCode in arrayOf(AuthCode.BAD_TOKEN, AuthCode.TOKEN_EXPIRED)
                        ConfirmationFailed(message, isTokenError)
                    } else {
                        ConfirmationPending(event.message, 0L)
                    }
                } else {
                    ConfirmationSucceeded(0)
                }
            }
            3 -> {
                var block = input as ChartIndicatorManager.Editor
                // Stores, under the key all, the editor's value for the key held in target, which
                // must be a String.
                block.put("all", block.value(target as String))
                return Unit
            }
            4 -> {
                var state = input as TemplateInitialState
                val model = target as TemplateViewModel
                // The template is assigned directly rather than posted like the other fields.
                model.template = state.template
                model.initialState.postValue(state)
                val items = state.items
                model.items.postValue(items)
                // Mode is 2 when the model already has an existingTemplate and 1 otherwise.
                model.mode.postValue(if (model.existingTemplate != null) 2 else 1)
                // True when at least one item is a TemplateIndicatorItem; an empty item list gives
                // false.
                model.hasIndicators.postValue(items.any { it is TemplateIndicatorItem })
                model.indicatorsChecked.postValue(state.indicatorsEnabled)
                model.chartTypeChecked.postValue(state.chartTypeEnabled)
                model.timeframeChecked.postValue(state.timeframeEnabled)
                model.scaleChecked.postValue(state.scaleEnabled)
                model.colorsChecked.postValue(state.colorsEnabled)
                model.instrumentChecked.postValue(state.instrumentEnabled)
                model.saveEnabled.postValue(model.canSave())
                return Unit
            }
            5 -> {
                // The list must not be empty, because first() throws on an empty list. Three
                // passes follow over the same list.
                var iterable = input as List<StakingSetting>
                // max ends as the largest minAmount, compared through Comparable; because the test
                // is strict, ties keep the earlier value.
                var max = iterable.first().minAmount as Comparable<Any>
                for (setting in iterable.drop(1)) {
                    var next = setting.minAmount as Comparable<Any>
                    if (max < next) {
                        max = next
                    }
                }

                // min ends as the setting with the shortest duration; on equal durations the
                // earliest setting wins because the test is strict.
                var min = iterable.first()
                var next = min.duration
                for (setting in iterable.drop(1)) {
                    var next2 = setting.duration
                    if (next > next2) {
                        min = setting
                        next = next2
                    }
                }

                var minText = StakingPeriodFormatter.format(min.period)

                // min2 ends as the setting with the longest duration, again keeping the earliest
                // on ties. For durations 30, 90, 90, it is the second setting.
                var min2 = iterable.first()
                var next3 = min2.duration
                for (setting in iterable.drop(1)) {
                    var next2 = setting.duration
                    if (next3 < next2) {
                        min2 = setting
                        next3 = next2
                    }
                }

                var maxText = StakingPeriodFormatter.format(min2.period)
                // The four points are fixed in order. Only the second and third take arguments:
                // the largest minimum amount, then the shortest and longest period texts.
                var lines = listOf(
                        StakingConditionInfoItem(
                                text = LazyString.from(R.string.rewards_staking_conditions_list_first_point),
                                imageRes = R.drawable.ic_staking_condition_first
                        ),
                        StakingConditionInfoItem(
                                text = LazyString.from(R.string.rewards_staking_conditions_list_second_point, max),
                                imageRes = R.drawable.ic_staking_condition_second
                        ),
                        StakingConditionInfoItem(
                                text = LazyString.from(R.string.rewards_staking_conditions_list_third_point, minText, maxText),
                                imageRes = R.drawable.ic_staking_condition_third
                        ),
                        StakingConditionInfoItem(
                                text = LazyString.from(R.string.rewards_staking_conditions_list_fourth_point),
                                imageRes = R.drawable.ic_staking_condition_fourth
                        )
                )
                val prefs = (target as StakingConditionViewModel).userPrefs.get()
                // isFirstTimeResult is true until the stored flag is set to true, including when
                // the flag has never been written.
                var isFirstTimeResult = !prefs.storage.getBoolean("IS_SHOWN_STAKING_CONDITION_INFO", false)

                return StakingConditionInfoState(lines, isFirstTimeResult)
            }
            6 -> {
                if (input as Boolean) {
                    (target as SplashLifecycleObserver).splashController.show()
                } else {
                    (target as SplashLifecycleObserver).splashController.hide()
                }
                return Unit
            }
            7 -> {
                // Handles a failed skip by logging the error, turning processing off and posting a
                // generic server error text read from the app context.
                Logger.error("Unable to skip step", input as Throwable)
                val mutableLiveData = target as KycSelectionViewModel
                mutableLiveData.isProcessing.postValue(false)
                val message = CoreServices.appContext().getString(R.string.unknown_server_error)
                mutableLiveData.errorMessage.postValue(message)
                return Unit
            }
            8 -> {
                (input as HostAction?)?.applyTo(target as FragmentHost)
                return Unit
            }
            9 -> {
                val marginAsset = input as MarginAsset
                val dialogArgs = target as ExistedDealTpslDialogArgs
                return HorMarginTpslViewModel.AssetData(marginAsset, dialogArgs.positionId, dialogArgs.orderId)
            }
            10 -> {
                var search = target as ActionSupplier
                // Runs the supplier for its effect and discards any result.
                search.invoke()
                return Unit
            }
            else -> {
                // Merges the positions in target into a copy of the current list, leaving
                // state.items untouched, and records one event per change.
                var state = input as AudListState<PortfolioPosition>
                var positions = target as List<PortfolioPosition>
                var itemsCopy = ArrayList(state.items)
                var events = ArrayList<AudEvent<PortfolioPosition>>()

                for (position in positions) {
                    // Matching is by id, and only the first match is found, so any later items
                    // with the same id are left alone.
                    var itemIndex = itemsCopy.indexOfFirst { it.id == position.id }

                    var present = itemIndex != -1
                    var opened = position.status == PortfolioPosition.Status.OPEN
                    // A position that is neither open nor present falls through every case and
                    // changes nothing.
                    when {
                        opened && !present -> {
                            // insert new position
                            itemsCopy.add(position)
                            events.add(AudEvent.add(position))
                        }
                        opened && present -> {
                            // update current position
                            itemsCopy[itemIndex] = position
                            // An earlier UPDATE for the same id in this batch is replaced, so one
                            // id yields at most one update event. For example, id 5 arriving
                            // twice, open and already present, produces one update carrying the
                            // second copy.
                            var updateIdx = events.indexOfFirst {
                                it.type == AudEvent.Type.UPDATE && (it.item as PortfolioPosition).id == position.id
                            }
                            if (updateIdx != -1) {
                                // modify previous event
                                events[updateIdx] = AudEvent.update(position)
                            } else {
                                // add new event
                                events.add(AudEvent.update(position))
                            }
                        }
                        !opened && present -> {
                            // remove closed position
                            itemsCopy.removeAt(itemIndex)
                            // The delete event carries the incoming position, not the removed list
                            // entry.
                            events.add(AudEvent.delete(position))
                        }
                    }
                }

                // Returns the new list with its events in the order the changes were made.
                return AudListState.of(itemsCopy, events)
            }
        }
    }
}
