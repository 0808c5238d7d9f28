package repositories

/** Formats amounts in a currency. */
interface CurrencyFormatter
