/*
 * Puts many unrelated one-argument conversions behind a single Function1, with the branch fixed
 * once by the kind given at construction. Each call casts its untyped input to the type its branch
 * expects, so an input of the wrong type throws ClassCastException. A branch either maps data to a
 * new value, tests it and returns a Boolean, or performs a side effect such as logging or
 * navigation and returns Unit. Callers that cast the result must pair each kind with the matching
 * result type.
 */
package app.functions

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.camera2.internal.c_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import auth.VerifyFailure
import auth.VerifySuccess
import bindings.RoomItemBinding
import cashback.CashbackData
import cashbox.SelectablePayMethod
import com.quavenor.bloc.trading.TradingBloc
import com.quavenor.cashback.data.models.CashbackConditionsState
import com.quavenor.core.Core
import com.quavenor.core.microservices.auth.response.AuthCode
import com.quavenor.core.microservices.auth.response.VerifyResponse
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.kyc.response.document.PoiSidesResponse
import com.quavenor.core.microservices.pelnera.response.instrument.LiveDealInstrument
import com.quavenor.core.microservices.pelnera.response.instrument.TopDealsInstrumentResponse
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit_bonus.ui.details.AldaFenDetailsViewModel
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginAssetConfirmationViewModel
import com.quavenor.instruments.DefaultInstrument
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentState
import com.quavenor.menu.funds.FundsViewModel
import com.quavenor.phoneconfirmation.navigator.PhoneNavigatorFragment
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import com.quavenor.tpsl.hor.HorMarginTpslViewModel
import filters.ExcludedItem
import holders.RoomViewHolder
import logging.Logger
import models.ItemWrapper
import util.layoutInflater

class MappingFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Converts every instrument of the response with LiveDealInstrument.convert and keeps
        // their order.
        0 -> (p1 as TopDealsInstrumentResponse).instruments
            .map { instrument -> LiveDealInstrument.convert(instrument) }
            .toList()

        // The Throwable cast here is nullable, so a null input passes the cast and reaches the
        // logger.
        1 -> {
            Logger.error(
                PortfolioDetailsViewModel.TAG,
                "Error during observing body",
                p1 as Throwable?
            )
            Unit
        }

        2 -> TradingBloc.sell((p1 as OpenDetailsStreams.Details).position)
        3 -> {
            Logger.error(
                AldaFenDetailsViewModel.TAG,
                "error observe deposit bonus",
                p1 as Throwable
            )
            Unit
        }

        // Returns true when the wrapped value is not an ExcludedItem. A null value also gives
        // true, since null is not an instance of any type.
        4 -> (p1 as Optional<*>).value !is ExcludedItem

        5 -> {
            val group = p1 as ViewGroup
            // The parent group is passed for layout parameters, but with attachToRoot false the
            // inflated view is not added to the group here.
            val view = group.layoutInflater().inflate(2131624105, group, false)
            // Each required child is looked up by id. A missing child throws NullPointerException,
            // and the message carries the resource name.
            val imageView: ImageView = ViewBindings.findChildViewById(view, 2131429133) ?: run {
                val resourceName = view.resources.getResourceName(2131429133)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            val textView: TextView = ViewBindings.findChildViewById(view, 2131429536) ?: run {
                val resourceName = view.resources.getResourceName(2131429536)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            val textView2: TextView = ViewBindings.findChildViewById(view, 2131429537) ?: run {
                val resourceName = view.resources.getResourceName(2131429537)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            val imageView2: ImageView = ViewBindings.findChildViewById(view, 2131429538) ?: run {
                val resourceName = view.resources.getResourceName(2131429538)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            val textView3: TextView = ViewBindings.findChildViewById(view, 2131431273) ?: run {
                val resourceName = view.resources.getResourceName(2131431273)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            // This lookup only checks that the child exists; its result is not kept and is not
            // passed to the binding.
            ViewBindings.findChildViewById<LinearLayout>(view, 2131431376) ?: run {
                val resourceName = view.resources.getResourceName(2131431376)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            // The inflated root itself must be a ConstraintLayout, and it becomes the binding's
            // root.
            val constraintLayout = view as ConstraintLayout
            RoomViewHolder(RoomItemBinding(constraintLayout, imageView, textView, textView2, imageView2, textView3))
        }

        6 -> {
            val data = p1 as CashbackData
            // Both conditions must hold, so an enabled cashback whose conditions are not AVAILABLE
            // gives false.
            data.isEnabled && data.conditionsState == CashbackConditionsState.AVAILABLE
        }

        7 -> {
            p1 as VerifyResponse
            // SUCCESS and VERIFY count as success. Any other code gives VerifyFailure, whose flag
            // is true only for BAD_TOKEN or TOKEN_EXPIRED; for example, TOKEN_EXPIRED gives
            // VerifyFailure(token, expiresIn, true).
            when (p1.authCode) {
                AuthCode.SUCCESS,
                AuthCode.VERIFY -> VerifySuccess(p1.token, p1.expiresIn)

                else -> VerifyFailure(
                    p1.token,
                    p1.expiresIn,
                    p1.authCode in arrayOf(AuthCode.BAD_TOKEN, AuthCode.TOKEN_EXPIRED)
                )
            }
        }

        8 -> {
            Logger.warning(
                FundsViewModel.TAG,
                "Error transactions",
                p1 as Throwable?
            )
            Unit
        }

        9 -> {
            PhoneNavigatorFragment.navigatorFragment(p1 as IQFragment).navigateBack()
            Unit
        }

        // first throws NoSuchElementException when the list is empty or no item is selected. When
        // several items are selected, the earliest one wins.
        10 -> (p1 as List<SelectablePayMethod>).first { item -> item.isSelected }.payMethod as CashboxItem
        11 -> {
            val state = p1 as InstrumentState
            // Returns true only when the state is enabled and its option is selected.
            state.isEnabled && state.option.isSelected
        }

        12 -> {
            // This cast is non-null, so a null input throws before anything is logged.
            Logger.exception(
                MarginAssetConfirmationViewModel.TAG,
                p1 as Throwable
            )
            Unit
        }

        13 -> {
            // The cast only checks that the input is Unit.
            p1 as Unit
            Unit
        }

        14 -> (p1 as ItemWrapper).item

        // Narrows the instrument; any Instrument that is not a DefaultInstrument throws
        // ClassCastException.
        15 -> (p1 as Instrument) as DefaultInstrument
        16 -> {
            // The incoming value is cast and passed to the logger.
            p1 as Throwable?
            Logger.error(
                HorMarginTpslViewModel.TAG,
                "Unable to observe price changes",
                p1 as Throwable?
            )
            Unit
        }

        17 -> {
            Logger.warning(
                ForexConfirmationViewModel.TAG,
                "Error price state",
                p1 as Throwable?
            )
            Unit
        }

        else -> {
            // Every kind not listed above, such as 18 or a negative value, lands here and needs a
            // String input.
            val s = p1 as String
            // The result is cast to a nullable PoiSidesResponse, so a null result passes through.
            c_2.a(Core.getInstance() as IQHorApplication, s, PoiSidesResponse::class.java) as PoiSidesResponse?
        }
    }
}
