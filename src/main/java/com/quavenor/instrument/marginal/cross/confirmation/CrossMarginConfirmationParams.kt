package com.quavenor.instrument.marginal.cross.confirmation

/** What a cross margin confirmation is opened with. */
interface CrossMarginConfirmationParams
