package codes

/** What a confirmation screen is given for its code, under the name these callers import: [confirmcode.ConfirmCodeHelper]. */
typealias ConfirmCodeHelper = confirmcode.ConfirmCodeHelper
