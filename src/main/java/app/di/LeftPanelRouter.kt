package app.di

/** Routes within the left panel. */
interface LeftPanelRouter
