package com.quavenor.deposit_bonus.ui.faq

/** Where the deposit bonus FAQ is opened from; its view model is built for one of these. */
enum class AldaFenFaqScreen {
    /** Over the deposit flow, as [AldaFenFaqDialog] is shown. */
    DEPOSIT,
}
