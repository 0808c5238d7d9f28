package app.aldafen.di2;

import com.quavenor.core.util.Optional;

/** What is known about the user's current deposit bonus, as the bonus component hands it out. */
public interface AldaFenStatusInfo {

    /**
     * What the deposit screen offers while the user's bonus is already paid out: no bonus to pick,
     * an empty value.
     */
    default Optional<Object> current() {
        return Optional.empty();
    }
}
