/*
 * Collects many small callbacks for different screens into one function object: kind selects the
 * branch, objRef carries its context, and invoke casts p1 to that branch's input and runs it at
 * once. The branches build earnings calendar rows, promo code and bonus screen state, position a
 * dialog anchor, post values to view model LiveData, update an input field and delete stored
 * analytics events under a shared lock. Callers must match kind, objRef and p1 types, or a
 * ClassCastException is thrown, and where !! is used a NullPointerException.
 */
package app.actions2

import anchor.LayoutAnchorHelper
import android.graphics.Rect
import android.view.View
import app.deposit.EarningsAdapterData
import app.deposit.EarningsCalendarItem
import app.deposit.EarningsCalendarTitle
import app.deposit.EarningsItem
import app.deposit.EmptyViewState
import app.functions12.PortfolioCurrencyAction
import app.functions12.PortfolioCurrencyMapper
import app.lambda.asLong
import app.lambda.bounds
import app.lambda.contentView
import app.lambda.hostActivity
import app.lambda.orZero
import app.textformat.Logger2
import com.quavenor.analytics.Event
import com.quavenor.asset.mediators.AssetDisplayData
import com.quavenor.zenmerio.templates.TemplateErrorEvent
import com.quavenor.zenmerio.templates.TemplateViewModel
import com.quavenor.chat.viewmodel.SupportRoomViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.widget.dialogcontent.DialogContentLayout
import com.quavenor.core.util.Optional
import com.quavenor.deposit_bonus.data.models.AldaFenPreset
import com.quavenor.deposit_bonus.ui.faq.AldaFenFaqViewModel
import com.quavenor.earningscalendar.EarningsCalendarViewModel
import com.quavenor.emailconfirmation.input.EmailInputViewModel
import com.quavenor.fragment.leftmenu.UnreadIndicatorViewModel
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.instruments.SelectStrike
import com.quavenor.instruments.margin.MarginInstrumentLifecycle
import com.quavenor.kyc.document.upload.poi.KycUploadPoiDocumentFragment
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.portfolio.list.PortfolioListViewModel
import com.quavenor.promocode.data.PromocodeInputState
import commands.ScreenCommand
import eventstorage.EventStorage
import inputs.InputField
import instrumentstatus.InstrumentStatusUpdater
import stream.ListStream

/**
 * Набор лямбд, выбираемых по типу вычислений
 */
class PromoUpdateAction(
    /**
     * Экземпляр объекта, контекст которого используется для вычислений
     */
    @JvmField val objRef: Any?,

    /**
     * Тип вычислений
     */
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Only the state is kept, as objRef, and kind is fixed to 1.
     */
    constructor(
        model: EarningsCalendarViewModel,
        state: EarningsCalendarViewModel.EarningsState?
    ) : this(state, 1)

    /**
     * Собственно лямба
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0: the host activity is fetched first and the left panel opened in it, and only
            // then is the fragment closed.
            0 -> ({ f: IQFragment ->
                val router = objRef as PromoRouter
                val activity = f.hostActivity()

                router
                    .leftPanelRouter
                    .open(activity)

                f
                    .close()
                Unit
            })(p1 as IQFragment)
            // Kind 1: objRef must be a non-null EarningsState. The branch returns the adapter data
            // paired with that same state.
            1 -> ({ actives: List<AssetDisplayData> ->
                val state = (objRef as EarningsCalendarViewModel.EarningsState?)!!

                // With no events, the list holds only the empty placeholder, and the has-events
                // flag passed below is false.
                val data = if (state.events.isEmpty()) {
                    listOf(EmptyViewState.EMPTY)
                } else {
                    ArrayList<EarningsItem>().apply {
                        // Display data is indexed by asset id; if two entries share an id, the
                        // later one wins.
                        val assets = actives
                            .map { it.asset.assetId to it }
                            .toMap()

                        // Holds the previous event's formatted day, so a title is added only when
                        // the day changes.
                        var s: String? = null

                        state
                            .events
                            .forEach {
                                val newTitle = EarningsCalendarViewModel
                                    .formatDateDay(it.time())

                                // Example: events on days A, A, B give Title A, item, item, Title
                                // B, item. Only the neighbouring event is compared, so a day that
                                // recurs after a different day gets a second title.
                                if (s != newTitle) {
                                    add(EarningsCalendarTitle(newTitle))
                                    s = newTitle
                                }

                                // The event's active id is narrowed to Int to look up its asset; a
                                // missing id or an unknown asset leaves the item's asset null.
                                add(
                                    EarningsCalendarItem(
                                        it,
                                        it.activeId()?.let { id -> assets[id.toInt()] }
                                    )
                                )
                            }
                    }
                }

                EarningsAdapterData(
                    data,
                    state.selectedEvent,
                    state.events.isNotEmpty()
                ) to state
            })(p1 as List<AssetDisplayData>)
            // Kind 2: delegates to InstrumentStatusUpdater with the lifecycle's features and time
            // manager and returns its result.
            2 -> ({ instrument: InstrumentMapper ->
                val lifecycle = objRef as MarginInstrumentLifecycle
                InstrumentStatusUpdater.update(
                    instrument,
                    lifecycle.features,
                    lifecycle.timeManager
                )
            })(p1 as InstrumentMapper)
            // Kind 3: copies the input state with the buttons flag taken from objRef, which must
            // not be null.
            3 -> ({ state: PromocodeInputState ->
                state.copy(areButtonsEnabled = (objRef as Boolean?)!!)
            })(p1 as PromocodeInputState)
            // Kind 4: a non-null value in the Optional is an error message, while an empty
            // Optional means the save succeeded.
            4 -> ({ optional: Optional<*> ->
                val message = optional.value as String?

                (objRef as EmailInputViewModel)
                    .savingResult
                    .apply {
                        // postValue hands the result to observers on the main thread even when
                        // this runs on another thread. The toast shows the error message itself.
                        if (message != null) {
                            postValue(EmailInputViewModel.EmailSavingResult.ERROR)
                            CoreServices.showToast(1, message)
                        } else {
                            postValue(EmailInputViewModel.EmailSavingResult.SUCCESS)
                        }
                    }
                Unit
            })(p1 as Optional<*>)
            // Kind 5: reduces the bonus presets to the figures the FAQ state needs.
            5 -> ({ presets: List<AldaFenPreset> ->
                val model = objRef as AldaFenFaqViewModel

                // An empty preset list posts a screen command to the holder's LiveData.
                if (presets.isEmpty()) {
                    model.holder.liveData.postValue(ScreenCommand(4))
                }

                // Example: presets (50 percent, threshold 100, 30 days) and (100 percent,
                // threshold 500, no days) give a bonus of 100, a minimum deposit of 100 and a
                // maximum turnover of 30.
                val bonusPercent = presets
                    .maxOf {
                        it.percent()
                    }

                val minDeposit = presets
                    .minOf {
                        it.threshold().amount()
                    }

                // Presets without turnover days are skipped; if none have them, the value is null.
                val maxTurnoverDay = presets
                    .mapNotNull {
                        it.turnoverDays()
                    }
                    .maxOrNull()

                // The minimum deposit is passed together with a dollar-prefixed format pattern.
                model.buildState(
                    bonusPercent,
                    true,
                    minDeposit,
                    "\$%s",
                    maxTurnoverDay
                )
            })(p1 as List<AldaFenPreset>)
            6 -> ({ viewLayout: DialogContentLayout ->
                // Якорь диалога опускается до нижней границы самого низкого из видов
                val anchor = arrayOf(
                    2131427547,
                    2131427543,
                    2131427545,
                    2131427546
                )
                    .map {
                        // Ids not found in the content view come back as null views, which count
                        // as bottom 0 in the comparison below.
                        viewLayout
                            .contentView()
                            .findViewById<View>(it)
                    }
                    .maxByOrNull {
                        it
                            ?.bounds()
                            ?.bottom
                            .orZero()
                    }

                // If the chosen element is null, as when no view is found, the anchor is left
                // unchanged.
                anchor
                    ?.let {
                        // The layout listener is bound to the dialog layout, so later layout
                        // changes of the anchor view reach it.
                        val listener = LayoutAnchorHelper.LayoutChangeListener(viewLayout)

                        it.addOnLayoutChangeListener(listener)

                        // The attach-state listener receives both the view and the layout listener
                        // registered on it.
                        it
                            .addOnAttachStateChangeListener(
                                LayoutAnchorHelper
                                    .AttachStateListener(it, listener)
                            )

                        // Only the bottom edge changes: left, top and right are copied from the
                        // current anchor, and the bottom comes from the view's bounds.
                        viewLayout.anchor = Rect(
                            viewLayout.anchor.left,
                            viewLayout.anchor.top,
                            viewLayout.anchor.right,
                            it.bounds().bottom
                        )
                    }
                Unit
            })(p1 as DialogContentLayout)
            // Kind 7: whatever error arrives, avatar loading is marked finished and a fixed string
            // is posted as the avatar URL.
            7 -> ({ _: Throwable? ->
                with(receiver = objRef as SupportRoomViewModel) {
                    avatarLoading.set(false)
                    avatarUrl.postValue("no_avatar")
                }
            })(p1 as Throwable?)
            // Kind 8: pairs the objRef tab with the selected strike.
            8 -> ({ strikeOption: SelectStrike ->
                val strike = strikeOption.strike()
                (objRef as TabInfo) to strike
            })(p1 as SelectStrike)
            // Kind 9: the pair is destructured into currency and rates. The branch returns the
            // stream that combines the list state with the positions stream through a currency
            // mapper built from both values and the view model.
            9 -> ({ (currency, rates): Pair<Currency, Map<*, *>> ->
                val viewModel = objRef as PortfolioListViewModel
                val stream = viewModel.positionsSource.stream()
                ListStream.combine(
                    viewModel.listState,
                    stream,
                    PortfolioCurrencyAction(PortfolioCurrencyMapper(currency, viewModel, rates), 0)
                )
            })(p1 as Pair<Currency, Map<*, *>>)
            // Kind 10: logs the failure, then sets an error event built from a string resource and
            // a new state value on the template view model.
            10 -> ({ throwable: Throwable? ->
                Logger2.warn(TemplateViewModel.TAG, "Error during deleting template", throwable)

                (objRef as TemplateViewModel)
                    .apply {
                        events.value = TemplateErrorEvent(CoreServices.getString(2132083398))

                        state.value = 2
                    }
                Unit
            })(p1 as Throwable?)
            // Kind 11: the clicked view is ignored. The eligibility flag read from the fragment
            // may be null when no value has been set.
            11 -> ({ _: View ->
                val isEligibleKycFile = (objRef as KycUploadPoiDocumentFragment)
                    .eligibleKycFile
                    .value as Boolean?

                KycNavigatorFragment.openInfo(KycStepType.KYC_DOCUMENTS_POI, isEligibleKycFile)
                Unit
            })(p1 as View)
            // Kinds 12 and 13 post the received value, null included, to the matching LiveData.
            12 -> ({ value: Boolean? ->
                (objRef as MicroPortfolioViewModel)
                    .hasPositions
                    .postValue(value)
            })(p1 as Boolean?)
            13 -> ({ count: Int? ->
                (objRef as UnreadIndicatorViewModel)
                    .unreadCount
                    .postValue(count)
            })(p1 as Int?)
            // Kind 14: the string argument is ignored, and objRef is the list of events to delete
            // from storage.
            14 -> ({ _: String? ->
                val lock = EventStorage.lock
                val events = objRef as List<Event>

                // The lock guards the storage readiness flag and its condition, and the finally
                // block releases it on every path.
                try {
                    lock.lock()

                    // await releases the lock while waiting and takes it again before returning,
                    // so the delete below runs under the lock once storage signals readiness.
                    if (!EventStorage.isReady.get()) {
                        EventStorage
                            .condition
                            .await()
                    }

                    // Events are deleted by their ids converted to Long; when there is no database
                    // helper, the call is skipped.
                    EventStorage
                        .dbHelper
                        ?.deleteByIds(events.map { event -> event.id.asLong() })
                } catch (e: InterruptedException) {
                    // An interruption is logged and then rethrown, so the caller still sees it.
                    Logger2.error(EventStorage.tag, "Creation of DG Event", e)

                    throw e
                } finally {
                    lock.unlock()
                }
                Unit
            })(p1 as String?)
            else -> ({ newValue: String ->
                val field = objRef as InputField

                // Any other kind: a value rejected by the input filter leaves both the text and
                // the error unchanged.
                if (field.inputFilter.accepts(newValue)) {
                    field.text.value = newValue

                    // When validation applies, a null validator result resets the error to
                    // LazyString.Empty.
                    if (field.shouldValidate()) {
                        field
                            .error
                            .value = field.validator.validate(newValue) ?: LazyString.Empty
                    }
                }
                Unit
            })(p1 as String)
        }
    }
}
