/*
 * Implements one callable whose behaviour is picked by `kind`. Each branch casts `target` and the
 * argument `p1` to the types that branch expects. Some branches run side effects on the target,
 * such as analytics, LiveData posts, logging or a popup, and then return Unit. Others build and
 * return an Rx `Flowable` or `Single`, or a computed value. A `kind` and argument that do not
 * match the casts fail with ClassCastException, so each instance only works for the one kind of
 * call it was built for.
 */
package app.callbacks6

import accumulation.ListAccumulator
import adapters.ResultMapFunction
import android.animation.Animator
import android.os.SystemClock
import app.asset.display.AssetStreamParams
import app.asset.display.InstrumentDataProvider
import app.callbacks5.ErrorAndMapHandler
import app.viewutils.LambdaDispatcher
import app.chat.ui.ChatMessageState
import app.portfolio.schedule.AnimationHolder2
import app.router.AppRouterImpl
import app.viewmodel.callbacks.AccumulatorAdapter
import bridges.FunctionAdapter
import bridges.MappingAdapter
import bus.BusProvider
import closures.SwitchClosure
import com.quavenor.zenmerio.scripts.ScriptsIndicatorRepositoryImpl
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.data.config.ApiConfigHosts
import com.quavenor.core.data.config.ApiConfigImpl
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.features.instrument.InstrumentFeatureHelper
import com.quavenor.core.microservices.chat.response.ChatMessage
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.economiccalendar.response.CalendarEventInfo
import com.quavenor.core.microservices.kyc.response.InitJumioVerificationResponse
import com.quavenor.core.microservices.leaderboard.response.LeaderBoardUserInfo
import com.quavenor.core.microservices.techinstruments.TechInstrumentsRequests
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.mapResult
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.forexcalendar.detail.ForexCalendarDetailViewModel
import com.quavenor.fragment.rightpanel.trailing.ChartTabUpdateUseCaseUseCaseImpl
import com.quavenor.hor.managers.tab.ClickAction
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.marginal.isolated.IsolatedMarginViewModel
import com.quavenor.instruments.Instrument
import com.quavenor.pelnera.PelneRaHelper
import com.quavenor.popups_api.IxveLinSelectedPopup
import com.quavenor.profile.ProfileViewModel
import com.quavenor.welcome.register.email.EmailRegistrationViewModel
import comparison.Comparer
import instrumentdetails.InstrumentDetailsUseCase
import instrumentinfo.InstrumentInfoFactory
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableSkip
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import io.reactivex.internal.operators.single.SingleMap
import kyc.KycJumioHandler
import localization.Localization
import logging.Logger
import rxbridge.AccumulatorLambda
import rxbridge.FunctionBridge
import rxbridge.MappingLambda
import rxbridge.ScanFunction
import tabassets.TabAssetMapper

/**
 * `kind` is fixed at construction and picks the branch on every call. Values 0 to 13 have their
 * own branches, and any other value uses the final list-scan branch.
 */
class ActionHandler(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val leaderBoardUserInfo = p1 as LeaderBoardUserInfo
                target as PelneRaHelper
                // Both the place and the profit are recorded under the same userId. The profit is
                // truncated by toInt(), so a profit of 12.9 is recorded as 12.
                target.weekStatsListener.setUserWeekPlace(leaderBoardUserInfo.userId(), leaderBoardUserInfo.place())
                target.weekStatsListener.setUserWeekProfit(leaderBoardUserInfo.userId(), leaderBoardUserInfo.profit().toInt())
                return Unit
            }

            1 -> {
                p1 as Boolean

                // A false argument skips the request and yields a single empty list, so
                // subscribers still receive one emission.
                return if (p1) {
                    target as ScriptsIndicatorRepositoryImpl
                    // remote script indicators combined with the locally stored ones
                    val locale = Localization.Holder.instance.locale()
                    val builder = (CoreServices.apiProvider() as BusProvider)
                        .createRequest("get-script-indicators", TechInstrumentsRequests.Impl.SCRIPTS_LIST_TYPE)
                    builder.version = "1.0"
                    builder.param(locale, "locale")
                    // `mapResult` turns the request's response into a Flowable of its payload.
                    val remote = builder.exec().toFlowable().mapResult()
                    val local = target.localScripts.observeOn(RxSchedulers.background)
                        .map(FunctionBridge(MappingLambda(0), 0))
                    // Concat subscribes to the local scripts only after the remote request
                    // completes, so remote results are folded in first. The scan emits its empty
                    // seed before anything else. Skipping one element drops that seed: with one
                    // remote item R and one local item L, scan emits [], f([], R) and f(f([], R),
                    // L), and only the last two reach subscribers.
                    FlowableSkip(
                        Flowable.concat(remote, local)
                            .scan(emptyList<Any?>(), ScanFunction(AccumulatorLambda(0), 0))
                    , 1)
                } else {
                    Flowable.just(emptyList<Any?>())
                }
            }

            2 -> {
                (target as EmailRegistrationViewModel).registrationEvent =
                    CoreServices.analytics().startEvent("registration_request", 0.5, null, true)
                return Unit
            }

            3 -> {
                p1 as InitJumioVerificationResponse
                val url = p1.url()
                target as KycJumioHandler
                // The analytics event is sent before the URL is posted, so it is recorded even if
                // nothing observes `openUrl`.
                target.analyticsHelper.analytics.event("kyc_jumio-open").send()
                target.openUrl.postValue(url)
                return Unit
            }

            4 -> {
                p1 as CalendarEventInfo
                target as ForexCalendarDetailViewModel
                // The list holds only the forex instrument types whose feature is enabled. If only
                // margin forex is on, it is [MARGIN_FOREX_INSTRUMENT].
                return buildList {
                    if (InstrumentFeatureHelper.isInstrumentEnabled(InstrumentType.FOREX_INSTRUMENT)) {
                        add(InstrumentType.FOREX_INSTRUMENT)
                    }
                    if (InstrumentFeatureHelper.isInstrumentEnabled(InstrumentType.MARGIN_FOREX_INSTRUMENT)) {
                        add(
                            InstrumentType.MARGIN_FOREX_INSTRUMENT
                        )
                    }
                }.let { types ->
                    if (types.isEmpty()) Single.just(
                        emptyList<Any?>()
                    )
                    else {
                        // Takes only the element at index 0 of the instrument stream, with no
                        // default value, then maps it together with the calendar event `p1`. The
                        // result is a one-shot Single rather than a live stream.
                        SingleMap(
                            FlowableElementAtSingle(
                                InstrumentDataProvider.createInstrumentStream(
                                    AssetStreamParams(types)
                                )
                            , 0, null),
                            ResultMapFunction(
                                LambdaDispatcher(
                                    p1,
                                    3
                                ),
                                4
                            )
                        )
                    }
                }
            }

            5 -> {
                p1 as ChatMessage
                target as RoomViewModel
                target.addMessages(listOf(p1))
                // The state is stamped with SystemClock.elapsedRealtime(), so two posts for
                // separate messages differ even when their other fields are equal.
                target.messageState.postValue(
                    ChatMessageState(
                        SystemClock.elapsedRealtime(),
                        null,
                        true
                    )
                )
                return Unit
            }

            6 -> {
                p1 as Animator
                target as AnimationHolder2
                val holder = target.binding
                // Pivot values are in pixels, so this puts the pivot one pixel in from the
                // container's top-left corner, not at its centre.
                holder.container.setPivotX(1.0F)
                holder.container.setPivotY(1.0F)
                return Unit
            }

            7 -> {
                p1 as String
                target as ChartTabUpdateUseCaseUseCaseImpl
                val th = target.tabsProvider.tabs()
                val f2 = FunctionAdapter(ErrorAndMapHandler(8), 12)
                // The tabs are filtered first, and only the tabs that remain are mapped using the
                // string argument `p1`.
                return th.filter(f2).map(
                    MappingAdapter(SwitchClosure(p1, 6), 10)
                )
            }

            8 -> {
                p1 as TabHelper.Tab
                target as ClickAction
                // Assets are observed for the tab's instrument type and mapped with the tab.
                // Comparer.DEFAULT compares each mapped value with the previous one through the
                // identity key, so consecutive equal results are not re-emitted.
                return FlowableDistinctUntilChanged(
                    target.assetsProvider.observeAssets(p1.instrumentType)
                        .map(FunctionBridge(TabAssetMapper(p1, 8), 4)),
                    Functions.identity(),
                    Comparer.DEFAULT
                )
            }

            9 -> {
                p1 as Throwable
                target as ProfileViewModel
                // The loading flag is cleared before logging, so the UI stops showing progress
                // even though no nickname was produced.
                target.nicknameLoading.postValue(false)
                Logger.warn(ProfileViewModel.TAG, "unable to generate nickname", p1)
                return Unit
            }

            10 -> {
                p1 as Currency
                target as IsolatedMarginViewModel
                target.currency = p1
                return Unit
            }

            11 -> {
                p1 as Instrument
                target as InstrumentDetailsUseCase
                val holder = target.state
                val factory = holder.source
                // The info is created from the instrument's asset id and type plus the use case's
                // current `amount`. The amount is read at the time of this call.
                target.state.data.postValue(
                    (factory as InstrumentInfoFactory).create(
                        p1.assetId,
                        p1.type,
                        target.amount
                    )
                )
                return Unit
            }

            12 -> {
                p1 as ApiConfigHosts
                target as ApiConfigImpl
                // The hosts are resolved under the fixed key "default".
                return ApiConfigImpl.selectHost("default", p1)
            }

            else -> {
                // Kind 13 is tested inside `else`, so every value outside 0 to 13 falls through to
                // the list-scan branch below.
                if (kind == 13) {
                    p1 as IQFragment
                    target as AppRouterImpl
                    target.showPopup(p1, IxveLinSelectedPopup.instance)
                    return Unit
                } else {
                    p1 as List<*>
                    // Here `target` is a stream rather than an object. Its items are folded into
                    // the list `p1` used as the seed, and the seed itself is emitted first.
                    return (target as Flowable<Any?>)
                        .scan(p1, AccumulatorAdapter(ListAccumulator(1), 2))
                }
            }
        }
    }
}
