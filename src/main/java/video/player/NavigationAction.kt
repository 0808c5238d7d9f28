/*
 * Packs several unrelated callbacks into one Function1. The constructor fixes a kind code and two
 * captured values, and invoke casts its argument and those values to the types that kind expects
 * before acting. Kinds 0, 3, 4 and 5 act on the UI and return Unit, kind 1 returns a combined
 * Flowable, kind 2 builds a PortfolioListState, and any other code computes the powered-by badge
 * state. A mismatched kind and captured value fails at runtime on the cast.
 */
package video.player

import android.net.Uri
import app.functions9.PositionDetailsCombiner
import app.lambda.ViewModelActionFunction
import app.lambda.toScreenRect
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.powered_by_badge.PoweredByBadgeState
import com.quavenor.core.powered_by_badge.PoweredByBadgeUseCaseImpl
import com.quavenor.core.powered_by_badge.PoweredByBrandBadgeCampaign
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.AnalyticsParams
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.invest.history.InvestHistoryNavigations
import com.quavenor.invest.history.data.InvestHistoryBalanceFilter
import com.quavenor.invest.history.filter.balance.InvestHistoryBalanceFilterFragment
import com.quavenor.popups_api.IPopup
import com.quavenor.portfolio.PositionFormat
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import com.quavenor.portfolio.position.Position
import com.quavenor.videoplayer.VideoPlayerFragment
import com.quavenor.view.toppanel.TopPanelViewModel
import io.reactivex.Flowable
import model.PortfolioListState
import popups.PopupHandler
import popups.SingleEventObserver

/**
 * Function whose action is selected by [kind]; [first] and [second] are the values it captured.
 */
class NavigationAction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        // Any kind outside 0 to 5, negative ones included, falls through to the badge branch at
        // the end.
        return when (kind) {
            0 -> run {
                // Here first is the video URL and second the router whose baseRouter navigates.
                // The expand rect comes from the fragment's view and is null when that view is
                // null.
                val fragment = p1 as IQFragment

                (second as VideoPlayerRouterImpl).baseRouter.navigateTo(
                    fragment = fragment,
                    ne = VideoPlayerFragment.navEntry(
                        args = VideoPlayerFragment.makeArgs(
                            videoUrl = first as String,
                            expandRoundRect = fragment.view?.toScreenRect(),
                            autoPlay = false
                        )
                    )
                )
                Unit
            }
            1 -> run {
                // The map is passed on as Map<Any?, Any?> with no check of its key or value types.
                val (entry, map) = p1 as Pair<OpenDetailsStreams.Entry, Map<*, *>>
                val streams = first as OpenDetailsStreams

                // combineLatest emits only after both the entry's stream and the shared stream
                // have emitted. It then emits again on each later emission from either, with the
                // combiner given both latest values.
                Flowable.combineLatest(
                    entry.stream,
                    streams.sharedStream,
                    PositionDetailsCombiner<Any, Any, Any>(entry, streams, map as Map<Any?, Any?>, second as PositionFormat)
                )
            }
            2 -> run {
                // Joins the positions, viewport-tracking flag and currency map from p1 with the
                // captured Currency and map.
                val (positions, isViewportTracking, currencies) = p1 as Triple<List<*>, Boolean, Map<*, *>>
                PortfolioListState(
                    positions,
                    isViewportTracking,
                    first as Currency,
                    second as Map<*, *>,
                    currencies
                )
            }
            3 -> run {
                // Opens the balance filter screen through the navigator bound to this fragment,
                // with second as the filter to show.
                val fragment = p1 as IQFragment
                (first as InvestHistoryNavigations)
                    .navigator(fragment)
                    .open(InvestHistoryBalanceFilterFragment.navEntry(second as InvestHistoryBalanceFilter), true)
                Unit
            }
            4 -> run {
                val fragment = p1 as IQFragment
                val onResult = ViewModelActionFunction(fragment, 10)
                val liveData = (first as PopupHandler).popupManager.show(second as IPopup).toLiveData()
                // Observing with the view lifecycle owner means LiveData stops delivering the
                // popup result once the fragment's view is destroyed.
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                liveData.observe(viewLifecycleOwner, SingleEventObserver(liveData, viewLifecycleOwner, onResult))
                Unit
            }
            5 -> run {
                // Selects the first position of the captured list on the top panel. With an empty
                // list, nothing is selected.
                val event = p1 as io.reactivex.disposables.Disposable
                (first as ArrayList<*>)
                    .firstOrNull()
                    ?.let {
                        (second as TopPanelViewModel)
                            .positionSelector
                            .select(it as Position)
                    }
                Unit
            }
            else -> run {
                val optional = p1 as Optional<*>
                // An empty Optional gives a null feature, and then the use case's badge toggle
                // decides visibility instead.
                val feature = optional.value as Feature?
                val useCase = first as PoweredByBadgeUseCaseImpl
                val isShown = if (feature != null) {
                    feature.isEnabled()
                } else {
                    useCase.badgeToggle.isEnabled()
                }
                if (!isShown) {
                    PoweredByBadgeState.Hidden
                } else {
                    // Powered-by brand of this build
                    val poweredBy = "FINTECH_FUEL"
                    val config = useCase.config
                    // poweredBy is the fixed key set above, so this lookup and the URL lookup both
                    // take its arm and drawableRes is not null here. The other arm reports through
                    // Assert.fail and leads to Hidden.
                    val drawableRes: Int? = when (poweredBy) {
                        "QUADCODE" -> 2131232224
                        "FINTECH_FUEL" -> 2131231378
                        else -> {
                            Assert.fail("Unexpected powered by: $config.poweredBy")
                            null
                        }
                    }
                    if (drawableRes == null) {
                        PoweredByBadgeState.Hidden
                    } else {
                        val linkConfig = useCase.config
                        val url: String? = when (poweredBy) {
                            "QUADCODE" -> "https://brand-one.example/lp/saas2"
                            "FINTECH_FUEL" -> "https://brand-two.example"
                            else -> {
                                Assert.fail("Unexpected powered by: $linkConfig.poweredBy")
                                null
                            }
                        }
                        val id = linkConfig.brand.id
                        val campaign = second as PoweredByBrandBadgeCampaign
                        // The link gets utm_source from the brand id, utm_medium=android, and
                        // utm_campaign from the campaign's string form. For example, a brand id of
                        // 7 yields utm_source=7.
                        val data = Uri.parse("$url?utm_source=$id&utm_medium=android&utm_campaign=$campaign")
                        val eventName = campaign.eventName
                        val params = AnalyticsParams.create()
                        AnalyticsParams.put(params, "brand", linkConfig.brand.id)

                        PoweredByBadgeState.Visible(
                            drawableRes = drawableRes,
                            data = data,
                            eventName = eventName,
                            promotionAnalyticsParams = params
                        )
                    }
                }
            }
        }
    }
}
