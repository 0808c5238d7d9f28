package com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd

import app.assets.AssetComponent
import app.lambda.LambdaValue
import app.orders.OrderFeature
import app.orders.OrderNavigation
import app.portfolio.order.CountriesLiveStreamFactory
import app.portfolio.order.TPSLParams
import app.portfolio.order.VerticalMarginPendingComponentImpl
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.margin.calculations.MarginCalculations
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import com.quavenor.portfolio.details.viewcontroller.body.analytics.DealType
import components.CoreComponent2Impl

/** The dependencies of one pending margin order's details. */
interface VerticalMarginPendingComponent {

    /** The screens that the order's details open. */
    fun getOrderRepository(): OrderNavigation

    /** What the order's screen is given, made on first use. */
    fun providePendingOrder(): LambdaValue<CountriesLiveStreamFactory>

    companion object {
        /**
         * The component of the pending order [orderId] on the asset [assetId] of [instrumentType]:
         * the app's component, the orders feature of the application that [fragment] runs in, and
         * the order's values. The application is the [OrderFeature]: the order's screens
         * ([getOrderRepository]) are its [OrderFeature.navigation].
         */
        fun create(
            fragment: PortfolioDetailsFragment,
            assetId: Int,
            instrumentType: InstrumentType,
            params: TPSLParams,
            amount: Double?,
            rate: Double?,
            orderId: Long?
        ): VerticalMarginPendingComponent = VerticalMarginPendingComponentImpl(
            AssetComponent.Default,
            (IQHorApplication.componentHolder.component as CoreComponent2Impl).build(),
            fragment.requireContext().applicationContext as? OrderFeature,
            amount,
            rate,
            params,
            instrumentType,
            orderId,
            assetId,
            DealType.ORDER,
            MarginCalculations[instrumentType]
        )
    }
}
