package components

/** The application-wide objects under the name the view-model factories of the confirmation screens import: [phoneconfirmation.CoreComponent]. */
typealias CoreComponent = phoneconfirmation.CoreComponent
