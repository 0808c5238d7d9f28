package com.quavenor.core.data.model.instrument

import models.InstrumentModels

/** Holds the instrument models; one per app component. */
class InstrumentModelHolder : InstrumentModels
