/*
 * Marker contract for the instrument amount view model, reusing AmountFieldModel unchanged.
 */
package trading.amount

import amountfield.AmountFieldModel

internal interface InstrumentAmountViewModelApi : AmountFieldModel
