package com.quavenor.profile.account.delete.questionary

import viewmodel.BaseViewModel

/** The questionnaire the user answers when deleting the account: why they leave. */
class QuestionaryViewModel : BaseViewModel()
