/*
 * Lets one object act as a Mapper, a Predicate and a SQLite open-helper factory. The type code
 * chooses which concrete function class base is cast to. Each method forwards its argument
 * unchanged and returns that function's result. base must match the class the code selects, or the
 * cast throws ClassCastException.
 */
package app.quavenor.functions

import app.functions3.DispatchFunction1
import functional.Mapper
import functional.Predicate
import callbacks.MappingDispatchFunction
import app.lambdas2.CallbackDispatcher
import handlers.ActionHandler
import transforms.TransformFunction
import converters.ConverterFunction
import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.WorkDatabase
import com.quavenor.bloc.trading.TradingBloc
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel

/**
 * The type codes used by apply and by test are read independently. For example, 0 is a
 * Function1Dispatcher predicate in test but falls into the MappingDispatchFunction branch in
 * apply.
 */
class MultiFunctionAdapter(
    val base: Any,
    val type: Int
) : Mapper<Any, Any?>, Predicate<Any>, SupportSQLiteOpenHelper.Factory {

    /**
     * Codes 6, 14, 17 and 18 forward to a Function1Dispatcher. Codes 5, 7, 9 and 11 forward to
     * their own classes. Every other code, including 8, 13 and 16, forwards to a
     * MappingDispatchFunction.
     */
    override fun apply(p1: Any): Any? {

        when(type) {

            1 -> {  return (base as MappingDispatchFunction).invoke(p1) }
            2 -> { return (base as MappingDispatchFunction).invoke(p1) }
            3 -> { return (base as MappingDispatchFunction).invoke(p1) }
            4 -> { return (base as MappingDispatchFunction).invoke(p1) }
            5 -> { return (base as CallbackDispatcher).invoke(p1) }
            6 -> { return (base as Function1Dispatcher).invoke(p1) }
            7 -> { return  (base as TransformFunction).invoke(p1) }
            9 -> { return (base as ActionHandler).invoke(p1) }
            10 -> { return (base as MappingDispatchFunction).invoke(p1) }
            11 -> { return (base as ConverterFunction).invoke(p1) }
            12 -> { return (base as MappingDispatchFunction).invoke(p1) }
            14 -> { return (base as Function1Dispatcher).invoke(p1) }
            15 -> { return (base as MappingDispatchFunction).invoke(p1) }
            17 -> {
                TradingBloc.Companion
                return (base as Function1Dispatcher).invoke(p1)
            }
            18 -> { return (base as Function1Dispatcher).invoke(p1) }

            else -> {
                return (base as MappingDispatchFunction).invoke(p1)
            }
        }
    }

    /**
     * Here base must be a Context. It is passed with the configuration to WorkDatabase.a, and the
     * type code is ignored.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return WorkDatabase.a(base as Context, configuration)
    }


    /**
     * The function's result is cast to Boolean, so a non-Boolean result throws.
     */
    override fun test(t: Any): Boolean {
        when (type) {
            0 -> return (base as Function1Dispatcher).invoke(t) as Boolean
            else -> {
                FxConfirmationViewModel.Companion
                return (base as DispatchFunction1).invoke(t) as Boolean
            }
        }
    }
}
