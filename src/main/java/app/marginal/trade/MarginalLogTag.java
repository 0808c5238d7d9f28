package app.marginal.trade;

/** The log tag of the margin trading actions. */
public final class MarginalLogTag {
    public static final String TAG = "MarginalLogTag";

    private MarginalLogTag() {
    }
}
