package spreads

/** Watches the spreads of the assets on screen; its callers so far only log under its tag. */
class SpreadObserver {

    companion object {
        const val TAG = "SpreadObserver"
    }
}
