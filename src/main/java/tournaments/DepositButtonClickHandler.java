package tournaments;

import app.livedata.LiveDataHolder;
import navigation.BaseRouter;

/**
 * Handles a click on a tournament screen's deposit button; where the click leads is posted as a
 * command to {@link #navigation}, built by its router.
 */
public final class DepositButtonClickHandler {
    public final LiveDataHolder<BaseRouter> navigation;

    public DepositButtonClickHandler(LiveDataHolder<BaseRouter> navigation) {
        this.navigation = navigation;
    }
}
