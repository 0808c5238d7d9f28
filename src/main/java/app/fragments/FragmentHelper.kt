package app.fragments

/** The context and managers of a fragment, as [app.lambda.FragmentUtils]. */
typealias FragmentHelper = app.lambda.FragmentUtils
