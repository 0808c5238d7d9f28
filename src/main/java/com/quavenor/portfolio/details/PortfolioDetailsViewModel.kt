/*
 * Holds the state and one-shot actions of the position details screen, and turns position events
 * from the screen's streams into screen actions. A fragment gets the instance through get, which
 * also attaches the activity's MarginTpslViewModel. The streams and chartWindow fields must be
 * assigned before the observe methods run or the model is cleared. Each observe method subscribes
 * to a stream, pulls the position out of the emitted body with extractPosition, and posts a
 * matching ScreenAction to screenActions, logging errors under TAG.
 */
package com.quavenor.portfolio.details

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.R
import com.quavenor.config.Config
import com.quavenor.core.CoreServices
import com.quavenor.core.gl.ChartWindow
import com.quavenor.core.gl.ProChartCallback
import com.quavenor.core.rx.IqSchedulers
import com.quavenor.core.showToast
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.ErrorLogger
import com.quavenor.portfolio.position.Position
import com.quavenor.tpsl.MarginTpslViewModel
import currencyanalytics.CurrencyConversionAnalytics
import phoneconfirmation.Components
import extensions.hostActivity
import extensions.hostContext
import extensions.toTag
import features.FeaturesProvider
import io.reactivex.Single
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import livedata.LiveEvent
import model.Body
import model.Content
import model.Details
import model.DetailsState
import model.Footer
import model.PositionBody
import model.PositionDetailsBody
import portfoliodetails.ContextHelper
import portfoliodetails.PortfolioDetailsAnalytics
import portfoliodetails.PortfolioDetailsRouter
import portfoliodetails.ResourceManager
import portfoliostreams.PortfolioDetailsStreams
import trading.TradingHelper
import viewmodel.BaseViewModel

/**
 * Built only through the factory in get, which resolves the router, feature provider and analytics
 * from the host context's components.
 */
class PortfolioDetailsViewModel(
        val router: PortfolioDetailsRouter,
        private val featuresProvider: FeaturesProvider,
        private val currencyConversionAnalytics: CurrencyConversionAnalytics
) : BaseViewModel() {

    /**
     * One-shot actions for the screen; each observe method below posts its result here.
     */
    val screenActions = LiveEvent<ScreenAction>()
    @JvmField val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * This is the same object as loadingLiveData, so a value set through either is seen by
     * observers of both.
     */
    val loading: MutableLiveData<Boolean> = loadingLiveData
    val isProcessing = MutableLiveData(false)

    val analytics = PortfolioDetailsAnalytics()
    var isLoaded: Boolean = false
    /**
     * Must be assigned before any observe method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var streams: PortfolioDetailsStreams

    //ChartView
    lateinit var chartWindow: ChartWindow
    lateinit var proChartCallback: ProChartCallback

    //Tpsl
    lateinit var tradingHelper: TradingHelper
    /**
     * get sets this on every call, so even a reused instance points at the host activity's current
     * MarginTpslViewModel; onCleared disposes it.
     */
    lateinit var marginTpslViewModel: MarginTpslViewModel

    val stateLiveData = MutableLiveData<DetailsState>()

    /** The state of the portfolio row these details belong to, as the position streams post it. */
    val portfolioState = MutableLiveData<app.portfolio.PortfolioState>()

    /** The details of the pending order shown, for its panel (its create time and leverage). */
    val detailsState = MutableLiveData<app.status.EditableStatus>()
    val detailsLiveData = MutableLiveData<Details>()
    val bodyLiveData = MutableLiveData<Body>()
    /**
     * Read once from the feature flag when the model is built, so changing the flag later does not
     * affect an existing instance.
     */
    val isNewDetailsScreen = featuresProvider.isEnabled("new-position-details-screen")
    val contentLiveData = MutableLiveData<Content>()
    val footerLiveData = MutableLiveData<Footer>()

    /**
     * Commands the fragment runs on itself, with IQFragment as the receiver.
     */
    val fragmentCommands = LiveEvent<IQFragment.() -> Unit>()

    fun observeCurrencyConversion() {
        // Takes only the first element of the close flow (index 0). With no default, a flow that
        // completes empty ends in the error branch with NoSuchElementException.
        FlowableElementAtSingle(streams.createCloseFlow(), 0, null)
                .map { data ->
                    currencyConversionAnalytics.trackCurrencyConversion(data.extractPosition().isClosed)
                    ScreenAction.ShowPositionAction(data.extractPosition())
                }
                .observeOn(IqSchedulers.ui)
                .subscribe({ action ->
                    screenActions.postValue(action)
                }, {
                    Log.e(TAG, "currency conversion", it)
                })
    }

    /**
     * Both supported body types carry a position. Any other body throws IllegalStateException,
     * which the subscribers route to their error handlers.
     */
    private fun Body.extractPosition(): Position = when (this) {
        is PositionBody -> position
        is PositionDetailsBody -> position
        else -> throw IllegalStateException("Unsupported body type" + this::class.simpleName)
    }

    /** Puts the order's id ([orderId]) on the clipboard, under [label]. */
    fun copyOrderId(label: String, orderId: String) {
        // Uses the application-wide context. If the service is not a ClipboardManager, the safe
        // cast yields null and nothing is copied.
        val clipboard = CoreServices.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText(label, orderId))
    }

    @SuppressLint("CheckResult")
    fun observeClosePositions() {
        // Unlike the other observers, this one has no observeOn, so it posts from whichever thread
        // the stream emits on.
        streams.createChangesFlow()
                .flatMap { data ->
                    Single.just(data.extractPosition())
                }
                .subscribe({ position ->
                    screenActions.postValue(ScreenAction.ClosePositionAction(position))
                }, {
                    Log.e(TAG, "close positions", it)
                })
    }

    fun observeOvernightClicks() {
        // Uses the same first-element rule as observeCurrencyConversion, but tracks no analytics.
        FlowableElementAtSingle(streams.createCloseFlow(), 0, null)
                .map { data -> ScreenAction.OvernightPositionAction(data.extractPosition()) }
                .observeOn(IqSchedulers.ui)
                .subscribe({ action ->
                    screenActions.postValue(action)
                }, {
                    Log.e(TAG, "overnight click", it)
                })
    }

    @SuppressLint("CheckResult")
    fun observeScreenStates() {
        // Every change becomes an EditPositionAction, delivered on the UI scheduler.
        streams.createChangesFlow()
                .map { data -> ScreenAction.EditPositionAction(data.extractPosition()) }
                .observeOn(IqSchedulers.ui)
                .subscribe({ action ->
                    screenActions.postValue(action)
                }, {
                    Log.e(TAG, "screen states", it)
                })
    }


    /**
     * chartWindow and marginTpslViewModel are lateinit, so clearing a model on which they were
     * never set throws.
     */
    override fun onCleared() {
        super.onCleared()
        chartWindow.removeAllTabs()
        chartWindow.recycle()
        marginTpslViewModel.dispose()
    }

    /** Maps each value of the screen's streams through [function] (a function of the value). */
    class FunctionMapper(@JvmField val function: Any) : io.reactivex.functions.Function<Any, Any> {
        /**
         * The cast throws ClassCastException unless function is a one-argument Kotlin function,
         * and a null result fails the cast to Any.
         */
        @Suppress("UNCHECKED_CAST")
        override fun apply(t: Any): Any = (function as (Any?) -> Any?).invoke(t) as Any
    }

    /** Hands each value (or error) of the screen's streams to [function]. */
    class FunctionConsumer(@JvmField val function: Any) : io.reactivex.functions.Consumer<Any> {
        /**
         * Any return value of function is discarded; only its side effect matters.
         */
        @Suppress("UNCHECKED_CAST")
        override fun accept(t: Any) {
            (function as (Any?) -> Any?).invoke(t)
        }
    }

    companion object {

        @JvmField val TAG = PortfolioDetailsViewModel::class.toTag()

        /** The position shown by [body] on [viewModel]'s screen; see [extractPosition]. */
        @JvmStatic
        fun getPosition(viewModel: PortfolioDetailsViewModel, body: Body): Position =
            with(viewModel) { body.extractPosition() }

        /**
         * Logs the label and message through ErrorLogger and always shows the generic
         * network-error toast, whatever the label.
         */
        @JvmStatic
        fun trackEvent(label: String, message: String? = null) {
            ErrorLogger.log(label, message)
            showToast(R.string.network_error)
        }

        fun get(f: Fragment): PortfolioDetailsViewModel {
            val dependencies = Components.from(f.hostContext())
            // Runs only when the fragment's ViewModelStore holds no instance yet; later calls to
            // get reuse the stored one.
            val factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val resourceManager = ResourceManager(dependencies.appDependencies().portfolioDependencies())
                    val contextHelper = ContextHelper(f.hostContext().applicationContext)
                    val currencyConversionAnalytics = Components.from(f.hostContext())
                            .analyticsDependencies().currencyConversionAnalytics()
                    val router = PortfolioDetailsRouter(Config.getInstance(), resourceManager, contextHelper)
                    val featureProvider = Components.from(f.hostContext()).tradingDependencies().featuresProvider()
                    return PortfolioDetailsViewModel(router, featureProvider, currencyConversionAnalytics) as T
                }
            }
            val viewModel = ViewModelProvider(f.viewModelStore, factory).get(PortfolioDetailsViewModel::class.java)
            viewModel.marginTpslViewModel = MarginTpslViewModel.get(f.hostActivity())
            return viewModel
        }
    }
}
