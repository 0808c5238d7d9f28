/*
 * Builds a two-page position details panel: a tab layout wired to a pager. The first page lists
 * the position's figures and fees, and the second shows stop-loss and take-profit values. The
 * pager adapter creates the page bindings lazily and stores them on the holder, which also caches
 * the last PositionInfoEvent so a page created after data arrives is filled at once. View model
 * emissions update both pages, and the footer data toggles the visibility of the whole panel. Taps
 * on the fee, custodial and TP/SL rows all go through one debounced listener that starts Rx chains
 * on the view model's streams.
 */
package app.portfolio.margin

import actions.CustodialFeeMapper
import actions.CustodialInfoMapper
import actions.CustodialResultHandler
import actions.ErrorLogger
import actions.TpslDetailsCallback
import actions.TpslDetailsConsumer
import actions.TpslDetailsHandler
import actions.TpslErrorConsumer
import actions.TpslErrorHandler
import actions.TpslFailureConsumer
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.PagerAdapter
import app.lambda.DebouncedClickListener
import app.lambda.hide
import app.lambda.show
import callbacks.ResultConsumer
import com.google.android.material.tabs.TabLayout
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.setScaleAnimation
import com.quavenor.core.ui.widget.pager.WrapContentViewPager
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import com.quavenor.portfolio.details.PortfolioDetailsViewModel.FunctionConsumer
import com.quavenor.portfolio.details.PortfolioDetailsViewModel.FunctionMapper
import databinding.ConfigAdapter
import databinding.ShareBinding
import databinding.StopLossBinding
import drawable.RoundedBackgroundDrawable
import errors.ErrorCallback
import events.PositionInfoEvent
import presenter.ColorPresenterBase

/** Position details body with a "details" tab and a "take profit / stop loss" tab. */
class PortfolioDetailsBodyHolder(
    fragment: PortfolioDetailsFragment,
    group: ViewGroup
) : ColorPresenterBase(fragment, group) {

    /**
     * Null until the pager creates page 0; until then bindDetails does nothing.
     */
    var detailsBinding: ShareBinding? = null

    /**
     * Null until the pager creates page 1; until then bindStopLossInfo does nothing.
     */
    var stopLossBinding: StopLossBinding? = null

    /**
     * The latest body event, kept so that pages inflated later can bind without waiting for the
     * next emission.
     */
    var detailsInfo: PositionInfoEvent? = null

    val clickListener: ActionClickListener

    override val root: View

    init {
        // attachToRoot is false, so the view is not added to group here.
        val view = fragment.layoutInflater.inflate(R.layout.adapter_action_details_cfd, group, false)

        // Both lookups stop at once with the resource name if the layout lacks the view, instead
        // of passing a null on.
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tabLayout))
        val viewPager = ViewBindings.findChildViewById<WrapContentViewPager>(view, R.id.viewPager)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.viewPager))

        val confAdapter = ConfigAdapter(view as LinearLayout, tabLayout, viewPager)
        val pagerAdapter = TabPagerAdapter(fragment, this)
        // Must be assigned before the adapter is set on the pager, because instantiateItem reads
        // holder.clickListener.
        clickListener = ActionClickListener(this)
        root = confAdapter.root
        viewPager.adapter = pagerAdapter
        // Runs after the adapter is set, so the tabs take their titles from getPageTitle.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun observeViewModel(owner: LifecycleOwner) {
        // Each emission is cached first and then pushed to both pages. A page that is not inflated
        // yet is skipped through its null binding and gets bound from detailsInfo when it is
        // created.
        viewModel.bodyLiveData.observe(owner) {
            detailsInfo = it
            bindDetails(it)
            bindStopLossInfo(it)
        }
        viewModel.footerLiveData.observe(owner) {
            // A null footer value hides the whole panel, and any non-null value shows it.
            root.isVisible = it != null
        }
    }

    /**
     * Called both by the observer and by instantiateItem. Title, icon and subtitle are always set.
     * Each optional row is hidden when its string is empty, so rebinding with a new event clears
     * rows that no longer apply.
     */
    fun bindDetails(details: PositionInfoEvent) {
        detailsBinding?.let { binding ->
            with(binding) {
                title.text = details.title
                // isCall true picks the call drawable, and false picks the put drawable.
                val ico = if (details.isCall) R.drawable.ic_call_large else R.drawable.ic_put_large
                icon.setImageResource(ico)

                tvSubtitle.text = details.subtitle

                val leverage = details.leverage
                if (leverage.isNotEmpty()) {
                    leverageContainer.show()
                    leverageText.text = leverage
                } else {
                    leverageContainer.hide()
                }

                val quantity = details.quantity
                if (quantity.isNotEmpty()) {
                    quantityContainer.show()
                    tvQuantityText.text = quantity
                } else {
                    quantityContainer.hide()
                }

                val margin = details.margin
                if (margin.isNotEmpty()) {
                    marginContainer.show()
                    // The margin label is only updated when the margin row is visible.
                    marginLabel.text = details.marginLabel
                    marginText.text = margin
                } else {
                    marginContainer.hide()
                }

                val overnightFee = details.overnightFee
                if (overnightFee.isNotEmpty()) {
                    overnightFeeContainer.show()
                    overnightFeeText.text = overnightFee
                } else {
                    overnightFeeContainer.hide()
                }

                val custodialFee = details.custodialFee
                if (custodialFee.isNotEmpty()) {
                    custodialFeeContainer.show()
                    custodialFeeText.text = custodialFee
                } else {
                    custodialFeeContainer.hide()
                }

                val commission = details.commission
                if (commission.isNotEmpty()) {
                    commissionContainer.show()
                    commissionText.text = commission
                } else {
                    commissionContainer.hide()
                }
            }
        }
    }

    fun bindStopLossInfo(stopLossInfo: PositionInfoEvent) {
        stopLossBinding?.let { binding ->
            val cfg = uiConfig
            with(binding.stopLossText) {
                setText(stopLossInfo.stopLoss)
                // Stop-loss color depends on the positive flag and uses positive or negative
                // colors. Take-profit below depends on the active flag and uses active or inactive
                // colors.
                val color = if (stopLossInfo.isStopLossPositive) cfg.positiveColor else cfg.negativeColor
                setTextColor(color)
            }

            with(binding.takeProfitText) {
                setText(stopLossInfo.takeProfit)
                val color = if (stopLossInfo.isTakeProfitActive) cfg.activeColor else cfg.inactiveColor
                setTextColor(color)
            }
        }
    }

    /**
     * Fixed two-page adapter: position 0 is the details page and every other position is the TP/SL
     * page. It keeps each created view by position and saves or restores their view hierarchy
     * state.
     */
    class TabPagerAdapter constructor(
        private val fragment: PortfolioDetailsFragment,
        private val holder: PortfolioDetailsBodyHolder
    ) : PagerAdapter() {
        /**
         * Created page views, keyed by position.
         */
        private val mViews = SparseArray<View>(2)
        /**
         * Saved hierarchy state for each position. It also holds state restored before its page
         * exists, which instantiateItem applies later.
         */
        private val mViewsHierarchyState = SparseArray<SparseArray<Parcelable>>(2)

        override fun getCount(): Int {
            return 2
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            // Each page returns its own root view as its key object, so comparing the two is
            // enough.
            return view == any
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val holder = holder
            val fragment = fragment

            val view = when (position) {
                0 -> {
                    val binding = ShareBinding.inflate(fragment.layoutInflater, container, false)
                    holder.detailsBinding = binding
                    with(binding) {
                        overnightFeeContainer.setOnClickListener(holder.clickListener)
                        custodialFeeContainer.setOnClickListener(holder.clickListener)
                        btnCustodialInfo.setOnClickListener(holder.clickListener)

                        btnCustodialInfo.setScaleAnimation(0.8f, 0.95f)
                        custodialFeeContainer.setScaleAnimation(0.8f, 0.95f)
                        overnightFeeContainer.setScaleAnimation(0.8f, 0.95f)

                        val background = RoundedBackgroundDrawable(root.context, R.color.bg_secondary)
                        overnightFeeText.background = background
                        custodialFeeText.background = background
                    }

                    // Binds the cached data at once, because the observer may have fired before
                    // this page existed.
                    holder.detailsInfo?.let { holder.bindDetails(it) }
                    binding.root
                }

                else -> {
                    val binding = StopLossBinding.inflate(fragment.layoutInflater, container, false)
                    holder.stopLossBinding = binding
                    with(binding) {
                        stopLossContainer.setOnClickListener(holder.clickListener)
                        takeProfitContainer.setOnClickListener(holder.clickListener)

                        holder.detailsInfo?.let { holder.bindStopLossInfo(it) }

                        stopLossContainer.setScaleAnimation(0.8f, 0.95f)
                        takeProfitContainer.setScaleAnimation(0.8f, 0.95f)
                    }

                    binding.root
                }
            }

            // Recorded so that saveState and restoreState can reach the live view for this
            // position.
            mViews.put(position, view)

            // State kept by restoreState while the view did not exist is applied here, before the
            // view is added to the container.
            mViewsHierarchyState.get(position)?.let { view.restoreHierarchyState(it) }
            container.addView(view)
            return view
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> fragment.getString(R.string.action_details_share_title)
                else -> fragment.getString(R.string.action_details_tpsl)
            }
        }

        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
            // Only a Bundle is accepted; null or any other Parcelable is ignored.
            state ?: return

            val bundle = state as? Bundle ?: return

            // Reads keys "0" up to size-1, which match the position keys saveState writes for
            // pages 0 and 1, and skips missing keys. A live view takes the state directly;
            // otherwise the state is kept for instantiateItem.
            val size = bundle.getInt("size")
            for (index in 0 until size) {
                val key = index.toString()
                val mapState = bundle.getSparseParcelableArray<Parcelable>(key) ?: continue
                val view = mViews.get(index)
                if (view != null) {
                    view.restoreHierarchyState(mapState)
                } else {
                    mViewsHierarchyState.put(index, mapState)
                }
            }
        }

        override fun saveState(): Parcelable {
            val bundle = Bundle()
            bundle.putInt("size", mViews.size())
            for (index in 0 until mViews.size()) {
                val view = mViews.valueAt(index)
                val key = mViews.keyAt(index)

                // Reuses the stored array for the position or creates and stores one.
                // saveHierarchyState then fills that same array, and it goes into the bundle under
                // the position as a string.
                val mapState = mViewsHierarchyState[key] ?: SparseArray()
                this.mViewsHierarchyState.put(key, mapState)

                view.saveHierarchyState(mapState)
                bundle.putSparseParcelableArray(key.toString(), mapState)
            }
            return bundle
        }
    }

    /**
     * One shared instance serves the clickable views on both pages and picks its action by view
     * id.
     */
    class ActionClickListener(private val holder: PortfolioDetailsBodyHolder) :
        DebouncedClickListener(0) {

        override fun onDebouncedClick(v: View) {
            when (v.id) {
                R.id.overnightFeeContainer -> {
                    // Taps on the overnight fee row are handed entirely to the view model.
                    holder.viewModel.observeOvernightClicks()
                }

                R.id.custodialFeeContainer -> {
                    val viewModel = holder.viewModel
                    // Takes element 0 of the custodial stream as a Single. With no default, an
                    // empty stream ends in an error. The element is mapped with CustodialFeeMapper
                    // on the background scheduler; the result goes to CustodialResultHandler and
                    // any error to a logger tagged "custodial click".
                    io.reactivex.internal.operators.single.SingleMap(
                        io.reactivex.internal.operators.flowable.FlowableElementAtSingle(viewModel.streams.custodialStream(), 0, null),
                        FunctionMapper(CustodialFeeMapper(viewModel, 0))
                    ).subscribeOn(RxSchedulers.background)
                        .subscribe(
                            FunctionConsumer(CustodialResultHandler(viewModel, 0)),
                            FunctionConsumer(ErrorLogger("custodial click", 0))
                        )
                }

                R.id.btnCustodialInfo -> {
                    val viewModel = holder.viewModel
                    // Same chain as the fee row, but mapped with CustodialInfoMapper and logged
                    // under its own tag, with the same result handler.
                    io.reactivex.internal.operators.single.SingleMap(
                        io.reactivex.internal.operators.flowable.FlowableElementAtSingle(viewModel.streams.custodialStream(), 0, null),
                        FunctionMapper(CustodialInfoMapper(viewModel, 0))
                    ).subscribeOn(RxSchedulers.background)
                        .subscribe(
                            FunctionConsumer(CustodialResultHandler(viewModel, 0)),
                            FunctionConsumer(ErrorLogger("custodial info click", 0))
                        )
                }

                R.id.stopLossContainer -> {
                    val viewModel = holder.viewModel
                    // Asks for TP/SL details with true for the stop-loss row, and hands results
                    // and errors to the stop-loss consumers.
                    viewModel.streams.tpslDetails(true).subscribeOn(RxSchedulers.background)
                        .subscribe(
                            ResultConsumer(TpslDetailsHandler(viewModel, 0), 1),
                            TpslErrorConsumer(TpslErrorHandler(0), 0)
                        )
                }

                R.id.takeProfitContainer -> {
                    val viewModel = holder.viewModel
                    // The take-profit row passes false and uses its own consumer pair, unlike the
                    // stop-loss branch above.
                    viewModel.streams.tpslDetails(false).subscribeOn(RxSchedulers.background)
                        .subscribe(
                            TpslDetailsConsumer(TpslDetailsCallback(viewModel, 0), 0),
                            TpslFailureConsumer(ErrorCallback(1), 0)
                        )
                }
            }
        }
    }
}
