/*
 * Runnable that runs the owner view model's command each time it is invoked.
 */
package ui.composables;

import actions.Runnable;

public final class ActionRunnable implements Runnable {

    public final ActionViewModel owner;

    public ActionRunnable(ActionViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.command.execute();
    }
}
