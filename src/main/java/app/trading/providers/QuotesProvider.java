package app.trading.providers;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import app.dispatch.QuotesSource;
import com.quavenor.instrument.expirations.QuotesCache;

/**
 * The quotes of an option's strikes for the option screens ({@link #quotesSource}), and the cache
 * of them that the screens share while any of them still holds it ({@link #cacheRef}).
 */
public final class QuotesProvider {
    public final QuotesSource quotesSource;

    /** The shared cache, held weakly so that it goes once no screen uses it; null before the first one. */
    @Nullable
    public WeakReference<QuotesCache> cacheRef;

    public QuotesProvider(QuotesSource quotesSource) {
        this.quotesSource = quotesSource;
    }
}
