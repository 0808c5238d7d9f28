package warnings

/** The deposit restriction warning, under the name the deposit selection uses. */
typealias TotalWarning = kycwarning.TotalWarning
