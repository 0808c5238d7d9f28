package com.quavenor.instruments;

import java.util.UUID;

/**
 * The id of an instrument as a field, for the Java callables that read {@code instrument.id}
 * directly; the Kotlin side reads the same id through {@link Instrument#getId()}.
 */
public abstract class InstrumentIdField {
    public final UUID id;

    protected InstrumentIdField(UUID id) {
        this.id = id;
    }
}
