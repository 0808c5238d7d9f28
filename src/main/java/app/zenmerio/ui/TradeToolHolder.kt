/*
 * Wraps a single TradeToolDelegate reference and adds no behavior.
 */
package app.zenmerio.ui

import com.quavenor.zenmerio.tools.delegate.TradeToolDelegate

class TradeToolHolder(val delegate: TradeToolDelegate)
