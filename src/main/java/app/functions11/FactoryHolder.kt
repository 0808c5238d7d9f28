/*
 * Holds a ScreenViewModelFactory, which ViewModelFactory reaches through its dependencies field.
 */
package app.functions11

class FactoryHolder(val factory: ScreenViewModelFactory)
