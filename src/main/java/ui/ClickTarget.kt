package ui

/** What a shared click listener reports its clicks to. */
interface ClickTarget
