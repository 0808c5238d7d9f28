package com.quavenor.instrument.expirations.fx

/** Provides the model of the fx expiration chooser, as the screens' model map holds it. */
interface FxExpirationChooserViewModelProvider : javax.inject.Provider<FxExpirationChooserViewModel>
