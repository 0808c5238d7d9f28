package com.quavenor.profile;

/** A function that the dispatching adapters call through invoke. */
public interface ProfileFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
