package invoicemapping

/** Maps the deposit answers: [app.callbacks3.FunctionMapper], whose kind 6 reads the invoices of a UserInvoicesResponse. */
typealias InvoicesMapper = app.callbacks3.FunctionMapper
