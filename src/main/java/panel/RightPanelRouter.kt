package panel

/**
 * The navigator of the right (trade) panel, which [nav.LiveDataHolder] holds for the panel's view
 * model; the screens it opens go out through the holder's commands.
 */
interface RightPanelRouter
