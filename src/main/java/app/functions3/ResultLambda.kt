package app.functions3

/** What [FunctionWrapper]'s kind 5 calls (the asset conditions' balance stream): the first-commit [DispatchTransform]. */
typealias ResultLambda = DispatchTransform
