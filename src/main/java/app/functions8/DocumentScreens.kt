package app.functions8

/** The screens of the document step, under the name these callers cast the navigation's screens to. */
typealias DocumentScreens = DocumentStepFactory
