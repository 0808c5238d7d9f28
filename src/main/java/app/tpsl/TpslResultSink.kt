package app.tpsl

import com.quavenor.tpsl.hor.TpslData

/** Takes the stop-loss and take-profit limits a TP/SL screen returns, once it closes with a result. */
interface TpslResultSink : (TpslData) -> Unit
