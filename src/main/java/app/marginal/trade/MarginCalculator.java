package app.marginal.trade;

import app.account.Session2;
import app.dispatch.QuotesSource;

import auth.LoadingState;

import balance.BalanceMediator;

import calculator.CalculatorInput;

import com.quavenor.core.data.mediators.AvailableBalanceData;
import com.quavenor.core.microservices.configuration.response.Currency;
import com.quavenor.core.microservices.trading.response.asset.Asset;
import com.quavenor.core.microservices.trading.response.asset.MarginAsset;
import com.quavenor.instruments.InstrumentMapper;
import com.quavenor.instruments.InstrumentRepository;
import com.quavenor.instruments.MarginInstrument;
import com.quavenor.margin.calculations.MarginCalculations;

import java.math.BigDecimal;

import io.reactivex.Flowable;
import kotlin.Pair;
import ye.QuantityManager;

/**
 * Works out the margin of the margin trading panel's deals: the instrument chosen in the panel, the
 * quantity kept for its type and the balance that a deal on it can commit.
 */
public final class MarginCalculator {
    public final BalanceMediator balanceMediator;
    public final Session2 session;
    public final QuotesSource quotesSource;
    public final LoadingState loadingState;
    public final QuantityManager quantityManager;
    public final InstrumentRepository instrumentRepository;
    public final MarginCalculations.Companion calculations;
    public final CalculatorInput input;
    /** The margin arithmetic of each instrument type: the same as {@link #calculations}. */
    public final MarginCalculations.Companion config;

    public MarginCalculator(BalanceMediator balanceMediator,
                            Session2 session,
                            QuotesSource quotesSource,
                            LoadingState loadingState,
                            QuantityManager quantityManager,
                            InstrumentRepository instrumentRepository,
                            MarginCalculations.Companion calculations,
                            CalculatorInput input) {
        this.balanceMediator = balanceMediator;
        this.session = session;
        this.quotesSource = quotesSource;
        this.loadingState = loadingState;
        this.quantityManager = quantityManager;
        this.instrumentRepository = instrumentRepository;
        this.calculations = calculations;
        this.input = input;
        this.config = calculations;
    }

    /** The margin instrument selected in the panel, again on each change; other instruments are skipped. */
    public final Flowable<MarginInstrument> getInstruments() {
        return instrumentRepository.observeSelectedInstrument().ofType(MarginInstrument.class);
    }

    /** The margin instrument selected in the panel: the same stream as {@link #getInstruments()}. */
    public final Flowable<MarginInstrument> getStream() {
        return getInstruments();
    }

    /** The quantity kept for the instrument type of [asset], again on each change. */
    public final Flowable<Double> observeQuantity(MarginAsset asset) {
        return quantityManager.streamFor(asset);
    }

    /** The quantity kept for [instrument]'s asset, again on each change; the asset must be a margin one. */
    public final Flowable<Double> instrumentStream(com.quavenor.instruments.Instrument instrument) {
        return observeQuantity((MarginAsset) instrument.getAsset());
    }

    /**
     * The margin, at leverage 1, of the quantity kept for [instrument]'s asset, traded on [asset],
     * with the account currency; again on each change of the quantity or the currency.
     */
    public final Flowable<Pair<BigDecimal, Currency>> calculateMargin(InstrumentMapper instrument, Asset asset) {
        MarginCalculations marginCalculations = calculations.get(instrument.getType());
        return observeQuantity(instrument.getAsset())
                .switchMap(quantity -> marginCalculations.calculateMargin(asset, BigDecimal.valueOf(quantity)));
    }

    /**
     * The margin of the quantity kept for [asset], at the leverage of [instrument], worked out by
     * [calculations], with the account currency; again on each change of the quantity or the
     * currency.
     */
    public final Flowable<Pair<BigDecimal, Currency>> calculate(com.quavenor.instruments.Instrument instrument,
                                                              MarginAsset asset,
                                                              MarginCalculations calculations) {
        BigDecimal leverage = BigDecimal.valueOf(Math.max(instrument.getLeverage(), 1));
        return observeQuantity(asset).switchMap(quantity -> {
            BigDecimal amount = BigDecimal.valueOf(quantity);
            return calculations.calculateMargin(asset, amount).map(margin ->
                    new Pair<>(calculations.calculateLeveragedMargin(asset, amount, leverage), margin.getSecond()));
        });
    }

    /**
     * What the selected balance lets a deal on [asset] commit, with the balance's currency, again on
     * each change of the balance.
     */
    public final Flowable<Pair<BigDecimal, Currency>> observeBalance(MarginAsset asset) {
        return balanceMediator.availableBalance().map((AvailableBalanceData balance) ->
                new Pair<>(BigDecimal.valueOf(balanceMediator.availableAmount(balance, asset.getInstrumentType())),
                        balance.getCurrency()));
    }
}
