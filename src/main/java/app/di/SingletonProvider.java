/*
 * Reads the chosen static field on every get call rather than caching it, and passes the value
 * through Preconditions2.checkNotNull before returning it.
 */
package app.di;

import com.quavenor.asset.markup.MarkupManager;
import com.quavenor.core.connect.http.HttpModule;
import inject.Provider;
import preconditions.Preconditions2;

/**
 * Provider that publishes one of two static singletons, chosen by kind.
 */
public final class SingletonProvider implements Provider {
    /**
     * 0 selects HttpModule; every other value, negatives included, selects the MarkupManager
     * companion.
     */
    public final int kind;

    /**
     * host is ignored; only kind is kept.
     */
    public SingletonProvider(Object host, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                HttpModule http = HttpModule.instance;
                Preconditions2.checkNotNull(http);
                return http;
            }
            default: {
                MarkupManager.Companion companion = MarkupManager.Companion.INSTANCE;
                Preconditions2.checkNotNull(companion);
                return companion;
            }
        }
    }
}
