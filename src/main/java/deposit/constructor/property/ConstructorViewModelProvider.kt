/*
 * Supplies the constructor view model to injection by pairing the held fragment with a properties
 * factory and asking the fragment's ViewModelStore for the model.
 */
package deposit.constructor.property

import androidx.lifecycle.ViewModelProvider

import app.di.providers.DependencyProvider

import checks.Preconditions2

import com.quavenor.deposit.constructor.ConstructorViewModel

import sources.PropertiesSource

import dagger.internal.Provider as c_2

class ConstructorViewModelProvider(val fragmentHolder: FragmentHolder,
                                   val factoryProvider: DependencyProvider) : c_2<ConstructorViewModel> {
    override fun get(): ConstructorViewModel {
        val propertiesFactoryHolder =
            DependencyProvider.providePropertiesFactory(factoryProvider.module as PropertiesSource)
        val fragment = fragmentHolder.fragment
        val factory = ConstructorViewModelFactory(fragment, propertiesFactoryHolder)
        // The store returns any instance it already keeps, so repeated get calls share one model.
        val model = ViewModelProvider(fragment.viewModelStore, factory).get(ConstructorViewModel::class.java)
        Preconditions2.checkNotNull(model)
        return model
    }
}
