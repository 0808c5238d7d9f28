package data

/** The state of a deposit's invoice, as the deposit screens show it. */
interface InvoiceData
