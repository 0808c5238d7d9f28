package viewmodels

/** The view model lookup by owner, key and class, under the name the confirmation screens use. */
typealias ViewModelLocator = ViewModelHelper
