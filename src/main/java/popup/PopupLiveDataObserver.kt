package popup

/** Observes the popups that a screen's live data posts; each popup comes with its [Action]. */
interface PopupLiveDataObserver {
    /** What a popup does when it is acted on. */
    interface Action {
        fun perform()
    }
}
