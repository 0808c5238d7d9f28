package promo.centre.ui;

/**
 * What the promo centre's info dialog shows of its controls: whether its button takes a click,
 * whether it may be closed, and whether a request is running.
 */
public final class PromoInfoState {
    public final boolean buttonEnabled;
    public final boolean closeEnabled;
    public final boolean loading;

    public PromoInfoState(boolean buttonEnabled, boolean closeEnabled, boolean loading) {
        this.buttonEnabled = buttonEnabled;
        this.closeEnabled = closeEnabled;
        this.loading = loading;
    }
}
