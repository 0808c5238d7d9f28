package ui.lambdas2;

/** Holds a screen's {@link #presenter}, which can be reset to its first state. */
public final class PresenterHolder {

    /** A presenter that can go back to its first state. */
    public interface Presenter {
        void reset();
    }

    public final Presenter presenter;

    public PresenterHolder(Presenter presenter) {
        this.presenter = presenter;
    }
}
