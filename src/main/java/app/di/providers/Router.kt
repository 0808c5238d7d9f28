/*
 * Declares the router contract, which extends BaseRouter with payment info, left-panel navigation,
 * and function values that close a fragment or act on a NavHostController.
 */
package app.di.providers

import androidx.navigation.NavHostController
import com.quavenor.core.ui.fragment.IQFragment
import common.PaymentInfo
import kotlin.Unit
import navigation.BaseRouter

public interface Router : BaseRouter {
  public abstract val paymentInfo: PaymentInfo

  public abstract val navigation: LeftPanelNavigation

  public abstract fun close(): Function1<IQFragment, Unit>

  public abstract val popBackAction: Function1<NavHostController, Unit>

  public abstract val navigateAction: Function1<NavHostController, Unit>
}
