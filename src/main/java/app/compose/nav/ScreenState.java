/*
 * Wraps a destination id as a value: two states are equal exactly when their ids match, and the id
 * itself is the hash.
 */
package app.compose.nav;

/** A screen of a Compose navigation graph, named by its destination id. */
public final class ScreenState {
    public final int destinationId;

    public ScreenState(int destinationId) {
        this.destinationId = destinationId;
    }

    public int getDestinationId() {
        return destinationId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScreenState && ((ScreenState) other).destinationId == destinationId;
    }

    @Override
    public int hashCode() {
        return destinationId;
    }

    /**
     * The nav host also matches routes by this text, so changing it changes which destination is
     * found.
     */
    @Override
    public String toString() {
        return "ScreenState(" + destinationId + ")";
    }
}
