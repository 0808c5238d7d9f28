package com.quavenor.fragment.rightpanel.trailing

import auth.SocketConnectionState
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.util.Optional
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.manager.PortfolioManager
import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import pnl.MarginPositionItem
import positions.OpenOptionPosition
import tabs.TabsRepository
import usecase.TrailingResetUseCase

class CurrentPositionMathUseCaseImpl(
    val tabInfoProvider: TabsRepository,
    val portfolioManager: PortfolioProvider,
    val trailingResetUseCase: TrailingResetUseCase,
    val streamSupplierFabric: SocketConnectionState
) {
    companion object

    /** The open positions of [portfolioManager], as their list state and their single changes. */
    val positionsProvider: PortfolioManager = PortfolioManager(portfolioManager)

    /**
     * Maps a positions state to its first position that [matcher] accepts (returns true for), or
     * an empty Optional when none does.
     */
    class FirstMatchingPositionFinder(private val matcher: (Any?) -> Any?) : (AudListState<Position>) -> Optional<Position> {
        override fun invoke(state: AudListState<Position>): Optional<Position> =
            Optional(state.items.firstOrNull { matcher(it) == true })
    }

    /**
     * Clearing the cache on reset lets the next positions update pick a trailing position afresh.
     */
    val resetHandler = { reset: Unit ->
        cachedSubscription = null
    }

    val positionsHandler = { positions: AudListState<Position> ->
        cachedSubscription = positions.items.find {
            // Picks the first open option position with a trailing stop that is either pending
            // open or not yet closed.
            it is OpenOptionPosition && (it.isPendingOpen && it.isTrailingStop || it.isTrailingStop && !it.isClosed)
        } as? OpenOptionPosition
    }

    /**
     * Volatile because the handlers may write this from a different thread than the one reading
     * it.
     */
    @Volatile
    var cachedSubscription: OpenOptionPosition? = null

    /** Works out the figures of the positions this use case follows, as the portfolio changes them. */
    val mathCalculator: math.PositionMathCalculator by lazy {
        math.PositionMathCalculator(portfolioManager.positionsState.map { it.items })
    }

    /** The figures last worked out for the current position; null until the first. */
    @Volatile
    var cachedMath: math.MarginPositionItem? = null

    // Re-emits the chart tab on every reset, positions update or tab change
    val combinedState: Flowable<TabInfo> = Flowables.combineLatest(
        trailingResetUseCase.observeResets()
            .startWith(Unit),
        portfolioManager.positionsState
            .filter { it.isLoaded }
            .startWith(AudListState.empty()),
        tabInfoProvider.observeTabInfo()
            .filter { it.type == TabChart }
    ) { _, _, tabInfo -> tabInfo }

    val streamSupplier: RxLiveStreamSupplier<Optional<Position>> by lazy {
        streamSupplierFabric.create(
            combinedState.switchMap { tabInfo ->
                val isTabPosition = { position: Position -> position.activeId == tabInfo.activeId }
                // switchMap drops the previous tab's position stream, and an empty Optional means
                // no position has the tab's active id.
                portfolioManager.positionsState.map { Optional(it.items.firstOrNull(isTabPosition)) }
            }
        )
    }

    fun observePosition() = streamSupplier.stream()

    /** The figures of the position followed, as last worked out; null while none is followed. */
    @Volatile
    var currentFigures: MarginPositionItem? = null

    /** The trailing instrument whose option is in progress; null until one is set. */
    @Volatile
    @set:JvmName("setInstrumentValue")
    var instrument: com.quavenor.instruments.TrailingSelectionHolder? = null

    /** Follows [holder], the instrument whose trailing option is in progress. */
    fun setInstrument(holder: com.quavenor.instruments.TrailingSelectionHolder) {
        instrument = holder
    }

    /**
     * Works out anew the figures of the trailing position followed ([cachedSubscription]) on each
     * [tick]; none are kept while no position is followed.
     */
    fun checkState(tick: Any?) {
        currentFigures = cachedSubscription?.let { figuresOf(it) }
    }

    /**
     * Takes a tab's update: its position (an [Optional] of one, or a position) becomes the one
     * followed and its figures are worked out; an update without one clears them.
     */
    fun update(update: Any?) {
        val position = when (update) {
            is Optional<*> -> update.value as Position?
            is Position -> update
            else -> null
        }
        cachedSubscription = position as? OpenOptionPosition
            ?: position?.let { p -> cachedSubscription?.takeIf { it.id == p.id }?.copy(position = p) }
        currentFigures = position?.let { figuresOf(it) }
    }

    /** The tab's update failed: nothing is followed until the next update. */
    fun cancel() {
        cachedSubscription = null
        currentFigures = null
    }

    /** A closed position's figures: they no longer change, so one Optional of them. */
    val closedPositionMath: (Position) -> Flowable<Optional<MarginPositionItem>> = { position ->
        Flowable.just(Optional(figuresOf(position)))
    }

    /**
     * An open position's figures, again each time the portfolio sends a changed state of it; the
     * position as given stands until the portfolio holds it.
     */
    val openPositionMath: (Position) -> Flowable<Optional<MarginPositionItem>> = { position ->
        portfolioManager.positionsState
            .map { state -> state.items.firstOrNull { it.id == position.id } ?: position }
            .startWith(position)
            .distinctUntilChanged()
            .map { Optional(figuresOf(it)) }
    }

    /** The profit of [position] gross and net of fees, each also in percent of the investment, with its swap. */
    private fun figuresOf(position: Position): MarginPositionItem = MarginPositionItem.of(position)
}
