package transaction.providers;

import app.dispatch.QuotesSource;
import app.insurance.InsuranceResultSource;

import features.FeaturesProvider;

/**
 * The trading feature's repository of the quotes together with the results of the deals'
 * insurance, built from the app's features and those two sources.
 */
public final class QuotesInsuranceRepository {
    public final FeaturesProvider features;

    public final QuotesSource quotesSource;

    public final InsuranceResultSource insuranceResultSource;

    public QuotesInsuranceRepository(FeaturesProvider features, QuotesSource quotesSource, InsuranceResultSource insuranceResultSource) {
        this.features = features;
        this.quotesSource = quotesSource;
        this.insuranceResultSource = insuranceResultSource;
    }
}
