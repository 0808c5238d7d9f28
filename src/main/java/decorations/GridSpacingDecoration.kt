package decorations

/** Even gaps between the cells of a grid, as [app.decoration.GridSpacingDecoration]. */
typealias GridSpacingDecoration = app.decoration.GridSpacingDecoration
