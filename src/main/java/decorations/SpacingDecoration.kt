package decorations

/** Even gaps between the rows of a vertical list, as [app.decoration.VerticalSpacingDecoration]. */
typealias SpacingDecoration = app.decoration.VerticalSpacingDecoration
