/*
 * Holds one page of a groups listing as an untyped list, plus an optional token for fetching the
 * next page; toString prints both fields.
 */
package app.line.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class GroupsResponse {
    @NonNull
    public ArrayList groups;
    @Nullable
    public String nextPageRequestToken;

    @Override
    public final String toString() {
        return "GetFriendsResponse{" +
            "groups=" + groups +
            ", nextPageRequestToken='" + nextPageRequestToken + '\'' +
            '}';
    }
}
