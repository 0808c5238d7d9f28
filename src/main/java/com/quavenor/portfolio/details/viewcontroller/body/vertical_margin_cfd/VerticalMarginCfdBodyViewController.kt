package com.quavenor.portfolio.details.viewcontroller.body.vertical_margin_cfd

import com.quavenor.portfolio.UIConfig

/** Binds the body of a margin CFD position's details; [uiConfig] gives the colours of its amounts. */
class VerticalMarginCfdBodyViewController(val uiConfig: UIConfig)
