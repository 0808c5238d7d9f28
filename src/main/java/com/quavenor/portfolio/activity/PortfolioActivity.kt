package com.quavenor.portfolio.activity

import android.app.Activity
import android.os.Bundle
import base.BaseActivity
import app.callbacks2.ActionRouter
import com.quavenor.portfolio.R

class PortfolioActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.p_portfolio_activity)

        // The observer is registered on every creation, including a recreation from saved state.
        PortfolioActivityViewModel.get(this).commands.observe(this, FunctionObserver(ActionRouter(this, 14)))

        setResult(Activity.RESULT_OK)
    }
}
