package app.compose.nav;

import android.os.Bundle;
import androidx.navigation.NavDirections;

/** A navigation action of the app's graphs: the action (or destination) id and its arguments. */
public final class NavArgs implements NavDirections {
    private final int actionId;
    private final Bundle arguments;

    public NavArgs(int actionId, Bundle arguments) {
        this.actionId = actionId;
        this.arguments = arguments;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        return arguments;
    }
}
