package app.navigation.kyc

/** The identity document form's model as its answer widgets see it: they save answers and clear errors through it. */
interface ErrorMapper : DvsFormActions
