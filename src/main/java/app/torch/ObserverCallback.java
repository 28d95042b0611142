package app.torch;

import kotlin.jvm.functions.Function1;

/** A callback that an ObserverAdapter of kind 0 hands each observed value to. */
public interface ObserverCallback extends Function1<Object, Object> {
}
