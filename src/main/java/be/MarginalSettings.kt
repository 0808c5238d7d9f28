package be

/** The user's settings of margin trading, as the cross margin presenter is given them. */
interface MarginalSettings
