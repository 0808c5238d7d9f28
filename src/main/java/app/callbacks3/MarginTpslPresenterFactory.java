/*
 * Implements ChartUpdateFunction by wrapping the given MarginTpslViewModel in a new
 * MarginTpslPresenter on each create call.
 */
package app.callbacks3;

import com.quavenor.tpsl.MarginTpslViewModel;

public final class MarginTpslPresenterFactory implements ChartUpdateFunction {
    @Override
    public final MarginTpslPresenter create(MarginTpslViewModel marginTpslViewModel) {
        return new MarginTpslPresenter(marginTpslViewModel);
    }
}
