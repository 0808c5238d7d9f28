/*
 * Builds, on every get, a new AudEventHolder around a freshly created PositionsState.
 */
package app.callbacks3;

import positions.PositionsState;

public final class PositionFactory implements dagger.internal.Provider {
    @Override
    public final Object get() {
        PositionsState dto = new PositionsState();
        return new AudEventHolder(dto);
    }
}
