/*
 * Builds the email confirmation dependency graph for one fragment from an app component resolved
 * through the fragment's context. Repository, config and user providers come from that app
 * component and are grouped into two holders, one behind the confirmation view model factory and
 * one behind the selection view model factory. Each factory is wrapped in a lazy provider and
 * stored on the component, and the caller reads those fields after create returns.
 */
package com.quavenor.emailconfirmation.confirm

import androidx.fragment.app.Fragment
import appcomponent.AppComponentFactory
import app.emailconfirm.di.ConfigInstanceProvider
import app.emailconfirm.di.AldaFenProvider
import app.emailconfirm.di.EmailConfirmComponentImpl
import app.emailconfirm.di.EmailConfirmFactoryProvider
import app.emailconfirm.di.EmailConfirmProviderHolder
import app.emailconfirm.di.EmailConfirmProviders
import app.emailconfirm.di.EmailConfirmViewModelFactory
import emailconfirm.SelectionViewModelFactory
import ext.fragmentContext
import inject.LazyProvider

interface EmailConfirmComponent {
    companion object {
        fun create(fragment: Fragment): EmailConfirmComponent {
            val appComponent = AppComponentFactory.create(fragment.fragmentContext()).build()
            val component = EmailConfirmComponentImpl()
            val authRepositoryProvider = EmailConfirmComponentImpl.ConfirmRepositoryProvider(appComponent)
            val chatRepositoryProvider = EmailConfirmComponentImpl.ChatRepositoryProvider(appComponent)
            val configInstanceProvider = ConfigInstanceProvider()
            val contextProvider = EmailConfirmComponentImpl.ConfigProvider(appComponent)
            val viewModelDataHolder = EmailConfirmProviders(
                authRepositoryProvider,
                chatRepositoryProvider,
                configInstanceProvider,
                contextProvider
            )
            // Fields are set on the instance after construction, so a component is only complete
            // once create has stored both providers.
            component.confirmViewModelProvider = LazyProvider.provider(EmailConfirmViewModelFactory(viewModelDataHolder))
            val userProvider = EmailConfirmComponentImpl.UserProvider(appComponent)
            // One user provider feeds both entries of the selection holder, and each entry is
            // built with 0 as its second argument.
            val aldaFenProvider = AldaFenProvider(userProvider, 0)
            val selectionProviders = EmailConfirmProviderHolder(
                aldaFenProvider,
                EmailConfirmFactoryProvider(userProvider, 0)
            )
            component.selectionViewModelProvider = LazyProvider.provider(SelectionViewModelFactory(selectionProviders))
            return component
        }
    }
}
