/*
 * Wraps a source name as a value: equality and hash follow the name alone through Objects, so two
 * sources whose names are both null are equal.
 */
package app.config;

import java.util.Objects;

/** Where a configuration came from, by the name of its source. */
public final class ConfigSource {
    public final String name;

    public ConfigSource(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConfigSource && Objects.equals(name, ((ConfigSource) other).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return "ConfigSource(" + name + ")";
    }
}
