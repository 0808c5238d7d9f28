package strikes

/**
 * [app.callbacks6.SwitchedActionFunction] under the name the strike chart's lookup uses: with case
 * 3, the strikes and the last closest value, it gives the strike closest to each candle's close
 * when that strike changed.
 */
typealias StrikeLookup = app.callbacks6.SwitchedActionFunction
