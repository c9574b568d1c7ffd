/*
 * Singleton whose d method casts its argument to a List, calls h_2.e with "it", and returns true
 * only for a non-empty list.
 */
package app.unit.sort;

import f.c.o.c_2;
import h.m.c.h_2;

import java.util.List;

public final class NonEmptyListCheckX implements c_2 {
    public static final NonEmptyListCheckX INSTANCE = new NonEmptyListCheckX();

    @Override
    public final Object d(Object obj) {
        List list = (List) obj;
        h_2.e(list, "it");
        return Boolean.valueOf(!list.isEmpty());
    }
}
