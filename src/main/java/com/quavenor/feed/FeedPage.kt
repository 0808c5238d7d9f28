package com.quavenor.feed

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.adapter.FeedActionRunnable
import app.feed.adapter.FeedAdapter
import app.ui.callbacks.ActionFunction
import com.quavenor.core.marketanalysis.FeedDetailsIdentifier
import com.quavenor.core.microservices.feed.response.FeedButton
import com.quavenor.core.microservices.feed.response.FeedItem
import com.quavenor.core.microservices.trading.response.asset.AssetIdentifier
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.feed.feedlist.SparseUiExecutor
import com.quavenor.marketanalysis.MarketAnalysisRouter
import com.quavenor.marketanalysis.MarketAnalysisViewModel
import v3.AppComponentFactory

/**
 * The news feed's page of the market analysis screen ([fragment]'s): the items of the app's feed
 * ([feed.FeedRepository], "get-feed") in a [FeedAdapter], a card row each. A tap on a row opens the
 * item's details through the market analysis router (ActionFunction kind 1), a tap on its topic
 * the asset it is about.
 */
class FeedPage(private val fragment: Fragment) : FeedHost {
    private val adapter = FeedAdapter(this).apply { configureLayouts(true) }
    private val refresh = SparseUiExecutor { adapter.notifyDataSetChanged() }
    private val router by lazy { MarketAnalysisRouter(ViewModelProvider(fragment)[MarketAnalysisViewModel::class.java], fragment) }

    fun create(): View {
        val model = ViewModelProvider(fragment)[FeedViewModel::class.java]
        model.autoDispose(AppComponentFactory.get(fragment.requireContext()).build().getFeedRepository().getFeed()
            .observeOn(RxSchedulers.ui).subscribe({ feed ->
                adapter.items.clear()
                adapter.items.addAll(adapter.toAdapterItems(feed.items.filterNotNull(), HashSet<Long>()))
                FeedActionRunnable(refresh, 0).run()
            }, { Log.e("FeedPage", "Feed request failed", it) }))
        return RecyclerView(fragment.requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FeedPage.adapter
        }
    }

    override fun onItemClick(item: FeedItem) {
        ActionFunction(router, 1).invoke(FeedDetailsIdentifier(item.getId()))
    }

    override fun onContentClick(item: FeedItem) = onItemClick(item)

    /** The feed's reactions are not sent: no request of the app names them. */
    override fun onReactionClick(item: FeedItem) = Unit

    override fun onTopicClick(button: FeedButton) {
        val type = button.assetType?.toInstrumentType() ?: return
        router.open(object : AssetIdentifier {
            override fun getAssetId(): Int = button.getAssetId()
            override fun getInstrumentType() = type
        })
    }
}
