package app.config;

import com.quavenor.core.data.model.InstrumentType;

import java.util.List;

/** The instrument types that the configuration lets the user trade; null while it names none. */
public final class InstrumentConfig {
    public final List<InstrumentType> instrumentTypes;

    public InstrumentConfig(List<InstrumentType> instrumentTypes) {
        this.instrumentTypes = instrumentTypes;
    }
}
