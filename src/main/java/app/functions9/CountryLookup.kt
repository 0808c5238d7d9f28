package app.functions9

/**
 * [SwitchLambda] under the name the KYC profile step's country lookup uses: with kind 5 and a
 * country id as its target, it picks that country out of a list of countries.
 */
typealias CountryLookup = SwitchLambda
