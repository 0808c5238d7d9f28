package tournaments;

import android.content.res.Resources;

import com.quavenor.core.LazyString;

/**
 * The time text of a tournament's details screen (how long until it starts or ends): the given
 * {@link #text}, resolved when it is shown.
 */
public final class CandleMapper implements LazyString {
    public final LazyString text;

    public CandleMapper(LazyString text) {
        this.text = text;
    }

    @Override
    public CharSequence resolve(Resources resources) {
        return text.resolve(resources);
    }
}
