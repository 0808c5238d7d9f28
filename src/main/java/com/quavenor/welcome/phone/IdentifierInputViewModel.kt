package com.quavenor.welcome.phone

/** The identifier's state under the name these callers import ([IdentifierInputViewHelper.IdentifierInputViewModel]). */
typealias IdentifierInputViewModel = IdentifierInputViewHelper.IdentifierInputViewModel
