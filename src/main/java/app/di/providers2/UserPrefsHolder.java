package app.di.providers2;

import com.quavenor.core.data.prefs.UserPrefs;

/** Holds the signed-in user's flags for the component that asked for them. */
public final class UserPrefsHolder {
    public final UserPrefs prefs;

    public UserPrefsHolder(UserPrefs prefs) {
        this.prefs = prefs;
    }
}
