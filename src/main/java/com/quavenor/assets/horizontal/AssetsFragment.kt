package com.quavenor.assets.horizontal

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionSet
import app.assets.header.AssetSortExpirationHolder
import app.assets.header.AssetSortFourHolder
import app.assets.header.AssetSortHeaderViewHolder
import app.assets.header.AssetSortSpotHolder
import app.assets.header.AssetSortHolder
import app.assets.header.ProfitSortHeader
import app.assets.list.AssetActionListener
import callbacks.AssetListItem
import com.quavenor.asset.model.AssetCategoryType
import com.quavenor.asset.model.AssetSorting
import com.quavenor.assets.horizontal.adapter.AssetItemsAdapter
import com.quavenor.assets.horizontal.model.assetcategory.AssetCategory
import com.quavenor.core.ILanteRelRouter
import com.quavenor.core.microservices.useralerts.response.AssetAlertType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.R
import com.quavenor.fragment.tradingtoday.MilaLorFragment
import bindings.AssetSelectorBinding
import cashback.asset.selector.CashbackAssetSelectorBinder
import databinding.HeaderOptionsBinding
import io.reactivex.rxkotlin.subscribeBy

/**
 * The list of assets of one category, under the header that sorts it (its columns depend on the
 * category). Its rows report clicks here ([AssetActionListener]), and the view model keeps what
 * was picked.
 */
class AssetsFragment : IQFragment(), AssetActionListener {

    val viewModel: AssetsViewModel by lazy { ViewModelProvider(this).get(AssetsViewModel::class.java) }

    private var adapter: AssetItemsAdapter? = null
    private var headerContainer: FrameLayout? = null
    private var header: AssetSortHolder? = null

    /** The cashback label over the list ([CashbackAssetSelectorBinder] binds it to its model). */
    private var cashbackSelector: AssetSelectorBinding? = null

    /** The opening of the asset picked for trading, while it waits for the listing. */
    private var openingAsset: io.reactivex.disposables.Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val headers = FrameLayout(context)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        val itemsAdapter = AssetItemsAdapter(this)
        list.adapter = itemsAdapter
        root.addView(headers, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        // The strip of the day's popular assets (MilaLorFragment), under the list.
        root.addView(FrameLayout(context).apply { id = R.id.popular_assets_container }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val selector = AssetSelectorBinding.inflate(inflater, root, false)
        root.addView(selector.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        cashbackSelector = selector
        adapter = itemsAdapter
        headerContainer = headers
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(R.id.popular_assets_container, MilaLorFragment()).commit()
        cashbackSelector?.let { selector ->
            CashbackAssetSelectorBinder(this, selector).onVisibilityChanged = { visible ->
                selector.root.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
        viewModel.assets.observe(viewLifecycleOwner, LambdaObserver { rows ->
            adapter?.submitList(rows.orEmpty().filterIsInstance<AssetListItem>())
            viewModel.delegate.onListUpdated()
        })
        viewModel.selectedCategory.observe(viewLifecycleOwner, LambdaObserver { showHeader(it.type) })
        viewModel.sorting.observe(viewLifecycleOwner, LambdaObserver { header?.applySorting(it) })
        // The model's messages (an alert set; the text of a failed alert request) show over the screen.
        viewModel.messages.observe(viewLifecycleOwner, LambdaObserver { m ->
            com.quavenor.core.CoreServices.showToast(if (m is messages.ResourceMessage) getString(m.textRes) else m.toString())
        })
        // The screens the list opens over itself (the expiration menu).
        viewModel.navigationEvents.observe(viewLifecycleOwner, LambdaObserver { it(this) })
        // The asset picked for trading opens in the room's tab (the app's router), and the list closes. A turbo or binary
        // one opens as the binary options' listing gives it (its expirations and commission, which its panel reads):
        // first-commit TurboAssetMapper picks it from the listing's turbo assets (BinaryOptionsRepositoryImpl).
        viewModel.selectedAsset.observe(viewLifecycleOwner, LambdaObserver { asset ->
            val traded = if (!asset.instrumentType.isBinary) io.reactivex.Single.just(asset)
            else ((com.quavenor.core.Core.instance as com.quavenor.hor.app.IQHorApplication).binaryOptionsRepository.balancesStream() as io.reactivex.Flowable<*>)
                .switchMap { app.callbacks4.TurboAssetMapper(asset.assetId).invoke(it!!) as io.reactivex.Flowable<com.quavenor.core.microservices.trading.response.asset.Asset> }
                .firstOrError().observeOn(com.quavenor.core.rx.RxSchedulers.main)
            openingAsset?.dispose()
            openingAsset = traded.flatMapCompletable(ILanteRelRouter.router::openAsset)
                .subscribe({ close() }, { Log.w(AssetsViewModel.TAG, "Unable to open ${asset.name}", it) })
        })
        if (viewModel.selectedCategory.value == null) {
            // The room opens the list at a category (a deep link's) or, from a tab, at the options.
            val args = arguments
            viewModel.selectedAssetId = args?.takeIf { it.containsKey(ARG_SELECTED_ASSET_ID) }?.getInt(ARG_SELECTED_ASSET_ID)
            val type = args?.getString(ARG_CATEGORY)?.let { AssetCategoryType.valueOf(it) } ?: AssetCategoryType.OPTIONS
            viewModel.selectCategory(AssetCategory(type.name, type))
        }
    }

    /**
     * Puts the sort header of [type]'s list over it, with the columns its sorting offers
     * ([AssetSorting.from]): margin, spot (name, change, profit), expiring, name only, or options.
     */
    private fun showHeader(type: AssetCategoryType) {
        val container = headerContainer ?: return
        container.removeAllViews()
        header = null
        when (type) {
            AssetCategoryType.FOREX, AssetCategoryType.STOCKS, AssetCategoryType.ETF, AssetCategoryType.CRYPTO,
            AssetCategoryType.COMMODITIES, AssetCategoryType.BONDS ->
                header = AssetSortFourHolder(container, 0, TransitionSet(), viewModel)
            AssetCategoryType.FX ->
                header = AssetSortExpirationHolder(container, 0, TransitionSet(), viewModel)
            AssetCategoryType.INVEST, AssetCategoryType.TRAILING ->
                header = AssetSortSpotHolder(container, 0, TransitionSet(), viewModel)
            AssetCategoryType.UNKNOWN ->
                header = AssetSortHeaderViewHolder(container, 0, TransitionSet(), viewModel)
            else -> container.addView(ProfitSortHeader(HeaderOptionsBinding.inflate(layoutInflater, container, false), viewModel).binding.root)
        }
        header?.let { holder ->
            container.addView(holder.view)
            viewModel.sorting.value?.let { holder.applySorting(it) }
        }
    }

    override fun onDestroyView() {
        openingAsset?.dispose()
        openingAsset = null
        adapter = null
        headerContainer = null
        header = null
        cashbackSelector = null
        super.onDestroyView()
    }

    /** Alerts on the opening of a closed market are offered on every row of closed assets. */
    override fun isAlertAvailable(): Boolean = true

    override fun onInfoClick(assetItem: AssetListItem) = viewModel.onInfoClick(assetItem)

    override fun onDetailsClick(assetItem: AssetListItem) = viewModel.onInfoClick(assetItem)

    override fun onTradeClick(assetItem: AssetListItem) = viewModel.onTradeClick(assetItem)

    /** Asks for an alert on the opening of the row's closed market; the outcome goes to onAlertCreated or onAlertError. */
    override fun onAlertClick(assetItem: AssetListItem) = viewModel.addDisposable(
        viewModel.userAlertsRepository.createMarketOpenAlert(assetItem.asset.assetId, assetItem.asset.instrumentType, AssetAlertType.MARKET_OPEN, null, 1)
            .subscribeBy(onError = viewModel::onAlertError, onSuccess = viewModel::onAlertCreated)
    )

    private companion object {
        /** The arguments the room opens the list with (LanteRelActivity.openAssetPicker/openAssetSelector). */
        const val ARG_CATEGORY = "ARG_CATEGORY"
        const val ARG_SELECTED_ASSET_ID = "ARG_SELECTED_ASSET_ID"
    }
}
