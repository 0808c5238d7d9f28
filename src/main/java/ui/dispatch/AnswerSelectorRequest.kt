package ui.dispatch

/** What [AnswerSelectorRouter.openAnswerSelector] hands back: the request to show the answer selector. */
interface AnswerSelectorRequest
