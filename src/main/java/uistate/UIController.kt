package uistate

/** The session's UI controller that a card side's verification model is handed. */
interface UIController
