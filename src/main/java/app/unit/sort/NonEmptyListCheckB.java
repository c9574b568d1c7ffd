/*
 * Singleton RxJava Function that casts its input to a List, rejects null through Kotlin's
 * parameter check, and returns true only when the list is non-empty.
 */
package app.unit.sort;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NonEmptyListCheckB implements Function {
    public static final NonEmptyListCheckB INSTANCE = new NonEmptyListCheckB();

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        return Boolean.valueOf(!list.isEmpty());
    }
}
