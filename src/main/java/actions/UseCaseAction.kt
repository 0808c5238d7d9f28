package actions

/** The use cases' callbacks under the name the launcher imports: the same as [app.callbacks3.ResultHandler2] (kind 10: EnableMarginAfterRegistrationUseCase). */
typealias UseCaseAction = app.callbacks3.ResultHandler2
