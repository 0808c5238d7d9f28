package app.flow

/** Where the marginal feature reads its flags from. */
interface MarginalFlagSource
