package app.buy

/** What the buy button says under its label: its [description], if any. */
class BuyButtonInfo(val description: String?)
