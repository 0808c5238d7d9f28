package app.trading

/** The source of the instrument open in the trade room; its log tag. */
class CurrentInstrumentSource {
    companion object {
        const val TAG = "CurrentInstrumentSource"
    }
}
