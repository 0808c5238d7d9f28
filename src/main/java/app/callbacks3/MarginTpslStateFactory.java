/*
 * Implements MarginTpslStateProvider by wrapping the given MarginTpslViewModel in a new
 * MarginTpslState on each create call.
 */
package app.callbacks3;

import com.quavenor.tpsl.MarginTpslViewModel;

public final class MarginTpslStateFactory implements MarginTpslStateProvider {
    @Override
    public final MarginTpslState create(MarginTpslViewModel marginTpslViewModel) {
        return new MarginTpslState(marginTpslViewModel);
    }
}
