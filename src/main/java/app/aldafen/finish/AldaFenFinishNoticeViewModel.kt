package app.aldafen.finish

/** The deposit bonus finish notice's model, under the name the bonus factories give it. */
typealias AldaFenFinishNoticeViewModel = bonusnotice.AldaFenFinishNoticeViewModel
