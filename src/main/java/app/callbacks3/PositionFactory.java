package app.callbacks3;

import positions.PositionsState;

public final class PositionFactory implements po.c_2 {
    @Override
    public final Object get() {
        // Each get() wraps a fresh PositionsState, so holders never share one.
        PositionsState dto = new PositionsState();
        return new AudEventHolder(dto);
    }
}
