package ui.composables;

import viewmodel.BaseViewModel;

/**
 * The view model behind a composable screen of actions: it keeps the screen's subscriptions
 * ({@link #addDisposable}) and ends them when the screen leaves ({@link ActionEffects.Disposer}),
 * and holds the {@link #command} that the screen runs.
 */
public abstract class ActionViewModel extends BaseViewModel {

    /** An action that the screen runs. */
    public interface Command {
        void execute();
    }

    /**
     * What the screen runs when its action completes or is confirmed; the screen sets it, and
     * until then it does nothing.
     */
    public Command command = () -> { };
}
