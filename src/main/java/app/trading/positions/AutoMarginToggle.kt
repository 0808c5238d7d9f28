/*
 * Applies a fixed auto-margin flag to any given position through TradingBloc.changeAutoMargin and
 * returns that call's result.
 */
package app.trading.positions

import com.quavenor.bloc.trading.TradingBloc
import com.quavenor.portfolio.position.Position

class AutoMarginToggle(
    val enabled: Boolean,
) : Function1<Position, Any> {

    override fun invoke(position: Position): Any {
        return TradingBloc.changeAutoMargin(position, enabled)
    }
}
