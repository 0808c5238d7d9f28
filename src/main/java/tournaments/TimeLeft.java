package tournaments;

import android.content.res.Resources;

import com.quavenor.core.LazyString;

/**
 * The time left of a tournament as a text shown on its details screen: the {@link #text} it is
 * given, made when shown.
 */
public final class TimeLeft implements LazyString {
    public final LazyString text;

    public TimeLeft(LazyString text) {
        this.text = text;
    }

    @Override
    public CharSequence resolve(Resources resources) {
        return text.resolve(resources);
    }
}
