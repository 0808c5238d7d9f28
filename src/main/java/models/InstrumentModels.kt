package models

/** The instrument models. */
interface InstrumentModels
