package app.trading.providers;

import app.asset.display.InstrumentDataProvider;
import app.dispatch.QuotesSource;
import com.quavenor.instruments.InstrumentRepository;
import locale.LocaleSource;

/**
 * What the instrument screen works with: its instruments, the current locale, the quotes and the
 * per-instrument data. {@link InstrumentProvider} builds one on each get.
 */
public final class InstrumentInteractor {
    public final InstrumentRepository repository;
    public final LocaleSource locale;
    public final QuotesSource quotesSource;
    public final InstrumentDataProvider dataProvider;

    public InstrumentInteractor(InstrumentRepository repository, LocaleSource locale, QuotesSource quotesSource, InstrumentDataProvider dataProvider) {
        this.repository = repository;
        this.locale = locale;
        this.quotesSource = quotesSource;
        this.dataProvider = dataProvider;
    }
}
