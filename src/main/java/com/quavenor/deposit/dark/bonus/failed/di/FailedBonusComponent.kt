package com.quavenor.deposit.dark.bonus.failed.di

import androidx.fragment.app.Fragment
import com.quavenor.deposit.dark.bonus.failed.FailedBonusDependencies
import failedbonusdi.FailedBonusComponentBuilder
import failedbonus.FailedBonusProvider
import fragments.provideAppComponent
import v3.AppComponentFactory

interface FailedBonusComponent {

    companion object {
        fun create(fragment: Fragment): FailedBonusComponent {
            val coreComponent = AppComponentFactory.from(fragment.provideAppComponent())
            coreComponent.coreDeps()
            val coreAldaFenComponent = coreComponent.aldaFen()
            val component = FailedBonusComponentBuilder()
            val dependencies = FailedBonusDependencies(
                FailedBonusComponentBuilder.FailedBonusRepositoryModule(coreAldaFenComponent),
                FailedBonusComponentBuilder.FailedBonusUseCaseModule(coreAldaFenComponent)
            )
            component.failedBonusProvider = dagger.internal.InstanceFactory.create(FailedBonusProvider(dependencies))
            return component
        }
    }

}
