/*
 * Holds an amount calculator manager together with a State flag set from whether the asset's
 * instrument type is binary.
 */
package app.dialog.actions

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.amounttools.AmountCalculatorManager
import livestate.State

class AmountCalculatorState(asset: Asset, val amountCalculatorManager: AmountCalculatorManager) {

    val isBinary: State<Boolean> = State(asset.instrumentType.isBinary())

}
