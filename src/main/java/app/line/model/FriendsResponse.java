/*
 * Holds one page of a friends listing as an untyped list, plus an optional token for fetching the
 * next page.
 */
package app.line.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class FriendsResponse {
    @NonNull
    public ArrayList friends;
    @Nullable
    public String nextPageRequestToken;

    /**
     * The token is printed inside quotes, so a null token appears as 'null'.
     */
    @Override
    public final String toString() {
        return "GetFriendsResponse{" +
            "friends=" + friends +
            ", nextPageRequestToken='" + nextPageRequestToken + '\'' +
            '}';
    }
}
