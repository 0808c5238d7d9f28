package handlers

/**
 * The name under which first-commit `app.zenmerio.lambdas.ViewUpdateFunction` kind 9 builds the isolated margin panel's
 * quote handler (`InstrumentUpdateHandler(3, viewModel, instrument)`): first-commit [app.functions3.ConversionFunction],
 * whose last kind shows each quote of the instrument on the panel's model (its bid and ask, as numbers and as text,
 * and its spread).
 */
typealias InstrumentUpdateHandler = app.functions3.ConversionFunction
