package app.restriction

/** The deposit restriction warning, under the name the card screens use. */
typealias TotalWarning = kycwarning.TotalWarning
