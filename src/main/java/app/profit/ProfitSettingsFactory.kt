package app.profit

/** Builds the models of the cashback deposit flow's navigator. */
interface ProfitSettingsFactory
