/*
 * Holds the log tag that ClassNames.tagOf derives from TradingHistoryViewModel.
 */
package app.dispatch2

import naming.ClassNames

object LogTags {
     val TAG: String = ClassNames.tagOf(TradingHistoryViewModel::class)
}
