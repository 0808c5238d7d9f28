package app.portfolio.margin

import com.quavenor.portfolio.UIConfig
import presenter.ColorPresenterBase

/** The colours a part of the details screen paints its values in (profit, loss, active and inactive): the app's [UIConfig]. */
val ColorPresenterBase.uiConfig: UIConfig
    get() = UIConfig.instance
