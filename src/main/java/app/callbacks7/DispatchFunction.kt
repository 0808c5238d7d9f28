/*
 * Runs one of fourteen numbered callbacks or a fallback on a single input, chosen by type, with
 * target holding the object the chosen branch acts on. Most branches cast the input and target,
 * update LiveData, a view, a tracker or a log, and then return Unit. Types 1, 5 and 11 and any
 * type outside 0–13 return a computed value instead. A mismatched input or target throws
 * ClassCastException at its cast.
 */
package app.callbacks7

import androidx.lifecycle.MutableLiveData
import com.google.common.base.Optional
import com.google.gson.reflect.TypeToken
import com.quavenor.zenmerio.tools.ToolsViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.ui.widget.ButtonState
import com.quavenor.core.util.Assert
import com.quavenor.deposit.dark.perform.promocode.available.AvailablePromocodesViewModel
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.expirable.ExpirableViewModel
import com.quavenor.leaderboard.ui.left_menu.benefits.info.LeaderboardBenefitsRootState
import com.quavenor.leaderboard.ui.left_menu.benefits.info.LeaderboardBenefitsRootViewModel
import com.quavenor.options_onboarding.ui.trade.EvleLioTradeViewModel
import com.quavenor.popups_api.InterfaceOnboardingTradePopup
import com.quavenor.view.MultiAssetSpinner
import com.quavenor.welcome.register.social.SocialRegistrationViewModel
import com.quavenor.withdraw.fields.WithdrawFieldsViewModel
import com.quavenor.withdraw.fields.warning.WithdrawWarning
import com.quavenor.withdraw.fields.warning.WithdrawWarningParams
import app.util.GsonHolder
import app.logger.Logger
import app.adapter.AdapterItemData
import app.button.ErrorButtonLabel
import app.popups.PopupEventFactory
import app.promocodes.PromocodeHeaderItem
import app.promocodes.PromocodeItem
import app.promocodes.PromocodeListItem
import app.reactive.EventProcessor
import kotlin.jvm.functions.Function1
import com.quavenor.portfolio.PortfolioProvider
import tpsl.TpslHolder
import tpsl.ui.TpslState
import com.quavenor.core.util.Optional as CoreOptional

class DispatchFunction(@JvmField val target: Any, @JvmField val type: Int) : Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        when (type) {

            // The throwable is only logged, tagged with the model's asset id and instrument type;
            // nothing is rethrown.
            0 -> {
                (it as Throwable)
                val model = target as ExpirableViewModel
                Logger.error(
                    ExpirableViewModel.TAG,
                    "Error during observing instrument: " + model.assetId + ", " + model.instrumentType,
                    it
                )
            }

            1 -> {
                (it as CharSequence)
                val tools = target as List<Nothing>
                return ToolsViewModel.search(tools, it)
            }

            2 -> {
                (it as TpslState?)
                val holder = target as TpslHolder
                val binding = holder.binding

                // Fields that have focus are left alone so text being typed is not replaced; a
                // null state clears only the unfocused fields.
                if (!binding.titleInput.isFocused) {
                    binding.titleInput.setText(it?.title)
                }

                if (!binding.subtitleInput.isFocused) {
                    binding.subtitleInput.setText(it?.subtitle)
                }
            }

            3 -> {
                (it as List<*>?)
                val liveData = target as MutableLiveData<List<*>?>
                // postValue may be called off the main thread; observers get the value later on
                // the main thread, and of several quick posts only the latest is delivered.
                liveData.postValue(it)
            }

            4 -> {
                // The input is ignored; each call replaces the model's registration event with a
                // fresh analytics event.
                val model = target as SocialRegistrationViewModel
                model.registrationEvent = CoreServices.analytics().createEvent("registration_request", 0.5, null, true)
            }

            5 -> {
                (it as Long)
                val optional = target as Optional<Long>
                // Scales the held value by 1000 and subtracts the input, so a held 5 and an input
                // of 1200 give 3800; an absent Optional makes get() throw IllegalStateException.
                return optional.get() * 1000 - it
            }

            6 -> {
                val adapter = target as AdapterItemData
                adapter.submitList(it as List<Nothing>?)
            }

            7 -> {
                val provider = target as PortfolioProvider
                provider.errors().onError(it as Throwable)
            }

            8 -> {
                (it as MultiAssetSpinner)
                val tab = target as TabHelper.Tab
                val index = tab.spinnerId()
                val views = it.tabViews
                val reference = views.get(index)
                // A view is removed only while its reference still holds one; an entry whose
                // referent is already gone stays in tabViews.
                if (reference?.get() != null) {
                    it.binding.container.removeView(reference.get())
                    views.remove(index)
                }
            }

            9 -> {
                (it as LeaderboardBenefitsRootState)
                val model = target as LeaderboardBenefitsRootViewModel
                model.rootState.value = it
            }

            10 -> {
                (it as Throwable)
                val model = target as EvleLioTradeViewModel
                val popupEvents = model.popupEvents
                // The error itself is unused; it only triggers posting a popup event, which the
                // factory (cast to PopupEventFactory) builds from the model's source and hint
                // flag.
                popupEvents.events.postValue(
                    (popupEvents.factory as PopupEventFactory).create(
                        InterfaceOnboardingTradePopup(model.source, model.showTutorialsHintOnSkip)
                    )
                )
            }

            11 -> {
                (it as CoreOptional<*>)
                val model = target as WithdrawFieldsViewModel
                // A null feature and unparseable params both lead to null params; a parse failure
                // is also reported through Assert.fail with the feature's name and raw params.
                val feature = it.value as Feature?

                val params: WithdrawWarningParams? = if (feature != null) {
                    try {
                        val paramsType = object : TypeToken<WithdrawWarningParams>() {}.type
                        GsonHolder.gson().fromJson<WithdrawWarningParams>(feature.params, paramsType)
                    } catch (e: Throwable) {
                        Assert.fail("Can't parse feature params. [name = ${feature.name}, params=${feature.params}]")
                        null
                    }
                } else {
                    null
                }

                val showWarning = feature?.isEnabled ?: false
                val title = params?.title?.let { model.stringProvider.resolve(it) }
                val subtitle = params?.message?.let { model.stringProvider.resolve(it) }

                // A warning is built only when the feature is enabled and both title and message
                // resolve; for example, an enabled feature whose params lack a message yields
                // WithdrawWarning.EMPTY.
                return if (showWarning && title != null && subtitle != null) {
                    WithdrawWarning(showWarning, title, subtitle)
                } else {
                    WithdrawWarning.EMPTY
                }
            }

            12 -> {
                (it as List<PromocodeItem>)
                val model = target as AvailablePromocodesViewModel
                val tracker = model.promocodeTracker
                val destination = arrayListOf<Any?>()
                // The ids of the shown promocodes are reported to the tracker before the list is
                // posted.
                for (element in it) {
                    destination.add(element.promocode.id)
                }
                tracker.onPromocodesShown(destination)

                // The header always comes first, so n promocodes post n + 1 items, and an empty
                // input posts only the header.
                val items = mutableListOf<PromocodeListItem>(PromocodeHeaderItem())
                items.addAll(it)
                model.items.postValue(items)
            }

            13 -> {
                val processor = target as EventProcessor<Any?>
                // Forwards the input unchanged, null included.
                processor.onNext(it)
            }

            else -> {
                (it as Throwable)
                // Any type outside 0–13 treats the input as a Throwable, ignores its content and
                // returns an error-labelled button state.
                return ButtonState(
                    ErrorButtonLabel(),
                    R.color.dark50_bg2_component_normal,
                    R.color.dark90_static_static
                )
            }
        }

        // Reached by every branch that does not return a value of its own.
        return Unit
    }
}
