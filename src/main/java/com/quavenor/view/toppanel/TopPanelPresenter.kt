package com.quavenor.view.toppanel

import android.content.Context
import config.FeaturesProvider

/**
 * Presents the top panel over margin positions: formats its figures with the texts of
 * [formatContext] ([formatterFactory]), checks the [features] it depends on, and builds the
 * rollover notice ([rolloverDisclaimerUseCase]).
 */
class TopPanelPresenter(
    val formatContext: Context,
    val features: FeaturesProvider,
    val formatterFactory: MarginPanelFormatter.Factory = MarginPanelFormatter.Factory(),
    val rolloverDisclaimerUseCase: RolloverDisclaimerUseCase = RolloverDisclaimerUseCase(),
)
