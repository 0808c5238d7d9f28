/*
 * Value object with a single friend flag; equals, hashCode and toString depend only on that flag.
 */
package app.line.model;

public final class LineFriendshipStatus {
    public boolean friendFlag;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LineFriendshipStatus.class != obj.getClass()) {
            return false;
        }
        return this.friendFlag == ((LineFriendshipStatus) obj).friendFlag;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, which keeps hashCode consistent with equals.
        return this.friendFlag ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "LineFriendshipStatus{friendFlag=" + this.friendFlag + '}';
    }
}
