package math

import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable

/**
 * Works out the [MarginPositionItem] figures of positions from [source], the open positions as the
 * portfolio sends them.
 */
class PositionMathCalculator(private val source: Flowable<List<Position>>) {

    /**
     * The figures of [positions], in their order, again each time [source] sends a changed state of
     * any of them; a position stands as given until [source] holds it.
     */
    fun calculate(positions: List<Position>): Flowable<List<MarginPositionItem>> =
        source
            .map { current -> positions.map { given -> current.firstOrNull { it.id == given.id } ?: given } }
            .startWith(positions)
            .distinctUntilChanged()
            .map { list -> list.map { MarginPositionItem.of(it) } }

    /** The same as [calculate]. */
    fun observeMath(positions: List<Position>): Flowable<List<MarginPositionItem>> = calculate(positions)

    /** The same as [calculate]. */
    fun observePositions(positions: List<Position>): Flowable<List<MarginPositionItem>> = calculate(positions)
}
