package ui.composables;

import io.reactivex.disposables.Disposable;

/**
 * The effects a composable screen runs with its {@link ActionViewModel}.
 */
public final class ActionEffects {

    private ActionEffects() {
    }

    /**
     * What the screen runs when it leaves the composition: it ends the subscriptions of its view
     * model once; the view model can start new ones when the screen comes back.
     */
    public static final class Disposer implements Disposable {

        public final ActionViewModel viewModel;

        private boolean disposed;

        public Disposer(ActionViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                viewModel.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
