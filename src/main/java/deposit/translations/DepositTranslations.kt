package deposit.translations

/** The deposit forms' server texts, as [translations.DepositTranslations]. */
typealias DepositTranslations = translations.DepositTranslations
