package app.aldafen.di2;

import app.aldafen.AldaFenApi;
import app.features.FeaturesProvider;
import com.quavenor.telemetry_api.ErrorReporter;

/**
 * The deposit bonus gateway: the bonus {@link #api} with the use case, the features (billing
 * settings) and the error reporter it was made with.
 */
public final class AldaFenGateway {

    public final AldaFenApi api;
    public final AldaFenUseCase useCase;
    public final FeaturesProvider featuresProvider;
    public final ErrorReporter errorReporter;

    public AldaFenGateway(AldaFenApi api, AldaFenUseCase useCase, FeaturesProvider featuresProvider, ErrorReporter errorReporter) {
        this.api = api;
        this.useCase = useCase;
        this.featuresProvider = featuresProvider;
        this.errorReporter = errorReporter;
    }
}
