package com.quavenor.instrument.confirmation.new_vertical_confirmation;

/** A function that the dispatching adapters call through invoke. */
public interface ConfirmationEventMapper extends kotlin.jvm.functions.Function1<Object, Object> {
}
