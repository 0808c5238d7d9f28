package app.callbacks4

/**
 * The option service handed to [InstrumentManagers] second, after the binary option manager. The
 * first commit names it only as that provider's type argument, so it carries no members.
 */
interface JsonBuilder
