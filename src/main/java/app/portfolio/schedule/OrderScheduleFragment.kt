/*
 * Shows a popup with the trading schedule of the asset behind the Order passed under "ORDER_ARG".
 * onCreateView reads that order, watches its asset, and redraws the schedule text from
 * updateScheduleText each time the asset arrives. While resumed, a timer listener is registered
 * with Ticker, and while started, order events are consumed on the UI thread. updateScheduleText
 * hides the text unless a known asset is closed now and has a next schedule time.
 */
package app.portfolio.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.callbacks2.TaggedConsumer
import app.callbacks4.SwitchFunction
import app.callbacks5.IndexedOrderConsumer
import app.functions3.EventAdapter
import app.functions3.FunctionAdapter
import app.functions3.FunctionAdapter2
import app.functions9.DispatchingAdapter
import app.lambda.ViewUtils
import app.transition.TransitionProvider
import click.SingleClickListener
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.ui.animation.transitions.FragmentTransitionProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.DateFormats
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.position.Order
import phoneconfirmation.AppComponentFactory
import io.reactivex.internal.observers.BiConsumerSingleObserver
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.internal.subscriptions.SubscriptionHelper
import app.result.ResultMapper
import ticker.Ticker
import views.ActionHandler

open class OrderScheduleFragment : IQFragment() {

    /**
     * Assigned in onCreateView; updateScheduleText writes to it, so it must run only after that.
     */
    lateinit var binding: ActionHandler
    /**
     * Read from the arguments in onCreateView; args throws UninitializedPropertyAccessException if
     * read before then.
     */
    lateinit var order: Order
    /**
     * Stays null until the first asset emission; updateScheduleText hides the schedule while it is
     * null.
     */
    var asset: Asset? = null

    /** The instrument that the order's position trades, once known; null until then. */
    var instrument: com.quavenor.instruments.Instrument? = null

    /** What the screen was opened for: the position that [order] belongs to. */
    val args: Args
        get() = Args(order.positionId())

    /** The arguments of the screen: the id of the order's position. */
    class Args(val positionId: Long)

    /**
     * Registered with Ticker only between onResume and onPause.
     */
    val eventListener = TimerState(this)
    /**
     * Kept so onStop can cancel it; onStop does not reset it to null, and the next onStart
     * replaces it.
     */
    var subscription: LambdaSubscriber<*>? = null

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The !! throws NullPointerException when the argument is missing.
        order = requireArguments().getParcelable<Order>("ORDER_ARG")!!

        AppComponentFactory.get(CoreServices.appContext())
            .tradingComponent()
            .assetProvider()
            .observeAsset(order.getAssetId(), order.getInstrumentType())
            .toLiveData()
            .observe(viewLifecycleOwner, Observer {
                asset = it
                updateScheduleText()
            })

        binding = ActionHandler.inflate(inflater, container)
        binding.title.text = getString(R.string.trading_schedule)
        binding.subtitle.text = getString(R.string.forex_trading_session_schedule_title)
        binding.switchButton.text = getString(R.string.asset_switch)
        binding.switchButton.setTextColor(ViewUtils.color(R.color.text_accent, binding.root))
        binding.switchButton.setOnClickListener(object : SingleClickListener() {
            override fun onClicked(view: View) {
                val fragment = this@OrderScheduleFragment
                // Takes the first positions emission (index 0, no default), maps it through
                // FunctionAdapter, and subscribes on the background scheduler.
                SingleFlatMap(FlowableElementAtSingle(PortfolioProvider.CachedPortfolioProvider.positions, 0, null), FunctionAdapter(fragment, 7) as io.reactivex.functions.Function<List<com.quavenor.portfolio.position.Position>, io.reactivex.SingleSource<Any>>)
                    .subscribeOn(RxSchedulers.bg)
                    .subscribe(BiConsumerSingleObserver(TaggedConsumer(fragment, 7)))

                // Runs right after subscribing and does not wait for that result.
                fragment.close()
            }
        })
        ViewUtils.applyPressEffect(binding.switchButton)

        binding.closeButton.setOnClickListener(object : SingleClickListener() {
            override fun onClicked(view: View) {
                close()
            }
        })
        ViewUtils.applyPressEffect(binding.closeButton)
        // Tapping outside the card closes the popup as the close button does.
        binding.overlay.setOnClickListener(object : SingleClickListener() {
            override fun onClicked(view: View) {
                close()
            }
        })
        return binding.root
    }

    final override fun onPause() {
        // Removed before super so no tick reaches the fragment once it is paused.
        Ticker.getInstance().removeListener(eventListener)
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        Ticker.getInstance().addListener(eventListener)
    }

    final override fun onStart() {
        super.onStart()
        // Event chain: filter, map, then a filter bound to this fragment; results go to
        // IndexedOrderConsumer on the UI thread, errors to ParcelableBundleReader.
        subscription = PortfolioProvider.CachedPortfolioProvider.observeOrderEvents()
            .filter(FunctionAdapter(ResultMapper(5), 8))
            .map(DispatchingAdapter(SwitchFunction(7), 4))
            .filter(EventAdapter(this, 5) as io.reactivex.functions.Predicate<Any?>)
            .subscribeOn(RxSchedulers.bg)
            .observeOn(RxSchedulers.ui)
            .subscribe(IndexedOrderConsumer(this, 4), ParcelableBundleReader()) as LambdaSubscriber<*>
    }

    final override fun onStop() {
        subscription?.let {
            // Cancelling the LambdaSubscriber ends the upstream subscription; a null field means
            // onStart never ran.
            SubscriptionHelper.cancel(it)
        }
        super.onStop()
    }

    final override fun createTransitionProvider(): TransitionProvider {
        // Uses the popup transition for entering and leaving.
        return FragmentTransitionProvider.getPopupProvider(this)
    }

    fun updateScheduleText() {
        asset?.let { asset ->
            val currentTime = CoreServices.clock().now()
            val nextScheduleTime = asset.getNextSchedule(currentTime)
            // Long.MAX_VALUE means there is no upcoming schedule
            if (asset.isEnabled(currentTime) || nextScheduleTime == Long.MAX_VALUE) {
                binding.scheduleText.visibility = View.GONE
                binding.scheduleDivider.visibility = View.GONE
            } else {
                binding.scheduleText.visibility = View.VISIBLE
                binding.scheduleDivider.visibility = View.VISIBLE
                binding.scheduleText.text = "${getString(R.string.chart_closed)}\n${DateFormats.formatTimeLeft(currentTime, nextScheduleTime)}"
            }
        } ?: run {
            binding.scheduleText.visibility = View.GONE
            binding.scheduleDivider.visibility = View.GONE
        }
    }

    /** Shows the schedule again once the order has changed. */
    fun onOrderChanged() = updateScheduleText()

    companion object {
        /** Read by the order consumer before it refreshes the screen. */
        const val DEFAULT_VALUE = 0
    }
}
