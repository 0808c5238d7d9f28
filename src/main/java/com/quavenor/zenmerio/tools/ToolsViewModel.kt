package com.quavenor.zenmerio.tools

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.zenmerio.lambdas.PopupLiveDataObserver
import app.zenmerio.lambdas.ToolsEvent
import app.zenmerio.ui.ViewBindingOwner
import chartsettings.ChartSettingItem
import com.quavenor.core.data.model.chart.ChartColor
import com.quavenor.core.microservices.trading.response.asset.Asset
import android.util.Log
import com.quavenor.zenmerio.ChartIndicatorManager
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.processors.BehaviorProcessor
import events.TextEvent
import messages.TextMessage

/** The view model of the chart tools screen (indicators, figures and templates). */
class ToolsViewModel : ViewModel() {

    /** Whether the tools list is in search mode; false until the user starts a search. */
    val isSearch = MutableLiveData(false)

    /** The text typed into the search field, the latest one kept for new subscribers. */
    val searchQuery: BehaviorProcessor<CharSequence> = BehaviorProcessor.createDefault("")

    /** The same as [searchQuery]: each query typed, which the tool lists are filtered by. */
    val stateUpdates: BehaviorProcessor<CharSequence>
        get() = searchQuery

    /** The asset on the chart that the tools are for; null until the chart sets it. */
    @JvmField
    var activeAsset: Asset? = null

    /** The delegates whose views are the pages of the screen's tabs, in tab order; unset until the screen sets them. */
    val pages = MutableLiveData<List<ViewBindingOwner<*>>>()

    /** The switches of the chart settings list, in the order shown. */
    val settingsLiveData = MutableLiveData<List<ChartSettingItem>>()

    /** Signals for the screen's view, such as [ToolsEvent]. */
    @JvmField
    val events = MutableLiveData<ToolsEvent>()

    /** The user's chart templates, as the templates list shows them. */
    val templates = MutableLiveData<List<Any?>>()

    /** Whether the chart compares assets (true) or shows its crosshair (false). */
    val compareMode = MutableLiveData(false)

    /**
     * The key the chart's indicators are kept under in [ChartIndicatorManager]: the id of the
     * [activeAsset], or "all" while they apply to every asset or no asset is set.
     */
    val indicatorsKey: String
        get() = activeAsset?.takeUnless { ChartIndicatorManager.shouldApplyToAll() }?.assetId?.toString() ?: "all"

    /** Messages for the user, such as a failed template deletion. */
    val messageEvent = MutableLiveData<TextMessage>()

    /** The message shown when exporting the chart's tools failed. */
    val exportError = MutableLiveData<TextEvent>()

    /** The selection in the tools list; its source remembers the latest one, so it can be sent again. */
    val selectionRelay = SelectionRelay(PopupLiveDataObserver(), MutableLiveData())

    /** The selection in the tools list: the same relay as [selectionRelay]. */
    val selection: SelectionRelay
        get() = selectionRelay

    /** A selection kept in [liveData]; [source] observes it for as long as the model lives. */
    class SelectionRelay(val source: Observer<Any?>, val liveData: MutableLiveData<Any?>) {
        init {
            liveData.observeForever(source)
        }

        /** Clears the selection: nothing is selected afterwards. */
        fun reset() {
            liveData.postValue(null)
        }
    }

    /** Posted on the app's bus once a chart template has been applied to the current tab. */
    class InstrumentSelectedEvent

    /** For each [ChartColor] ordinal, 1 for the colours shown with the alternative scheme, else 0. */
    object ChartColorMapping {
        @JvmField
        val `$SwitchMap$com$quavenor$core$data$model$chart$ChartColor`: IntArray =
            IntArray(ChartColor.values().size).also { it[ChartColor.ALTERNATIVE.ordinal] = 1 }
    }

    companion object {
        /** The tag of this screen's log lines. */
        const val TAG = "ToolsViewModel"

        /** What runs when saving the indicators completes: nothing more. */
        @JvmField
        val emptyAction: Action = Functions.EMPTY_ACTION

        /** Logs an error of saving the indicators. */
        @JvmField
        val errorConsumer: Consumer<Throwable> = Consumer { Log.e(TAG, "Unable to save indicators", it) }
    }
}
