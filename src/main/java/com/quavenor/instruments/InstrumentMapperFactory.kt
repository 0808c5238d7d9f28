@file:JvmName("InstrumentMapperFactory")

package com.quavenor.instruments

import app.callbacks4.InstrumentManagerFactory
import com.quavenor.core.data.model.InstrumentType

/** Maps an instrument type to the manager that [factory] gives for it. */
fun InstrumentMapper(factory: InstrumentManagerFactory): (InstrumentType) -> InstrumentManager = { type -> factory.get(type) }
