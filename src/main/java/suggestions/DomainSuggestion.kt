package suggestions

/** The email domain suggestion under this package's name: [suggestionmodel.DomainSuggestion]. */
typealias DomainSuggestion = suggestionmodel.DomainSuggestion
