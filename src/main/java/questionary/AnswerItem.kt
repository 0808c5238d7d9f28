package questionary

/** An answer of the account deletion questionnaire as a list row: [questionary.ui.QuestionaryItem] (its text, view type, key and whether it is ticked). */
typealias AnswerItem = questionary.ui.QuestionaryItem
