/*
 * Hands out one fixed adapter for exactly two classes and null for every other class. The first
 * constructor takes both classes and sets kind 0; the second fixes them to Calendar and
 * GregorianCalendar and sets kind 1. kind only changes the order of the two class names in
 * toString.
 */
package app.adapters;

import W5.Gson;
import W5.TypeAdapter;
import W5.TypeAdapterFactory;
import W5.i_2;
import d6.TypeToken;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CalendarAdapterFactory implements TypeAdapterFactory {

    public final TypeAdapter adapter;
    public final Class rawType;
    public final Class boxedType;
    public final int kind;

    public CalendarAdapterFactory(Class rawType, Class boxedType, TypeAdapter adapter){
        kind = 0;
        this.rawType = rawType;
        this.boxedType = boxedType;
        this.adapter = adapter;
    }

    public CalendarAdapterFactory(i_2 adapter){
        kind = 1;
        rawType = Calendar.class;
        boxedType = GregorianCalendar.class;
        this.adapter = adapter;
    }

    @Override public final TypeAdapter create(Gson gson, TypeToken type) {
        Class requestedType = type.a;
        // Classes are compared by identity, so a subclass of either type gets null just like an
        // unrelated class.
        if (requestedType != rawType && requestedType != boxedType) {
            return null;
        }

        return adapter;
    }

    @Override public final String toString() {
        switch(kind){
            case 0: {
                return "Factory[type=" + boxedType.getName()
                        + "+" + rawType.getName() + ",adapter=" + adapter + "]";
            }
        }
        return "Factory[type=" + rawType.getName()
                + "+" + boxedType.getName() + ",adapter=" + adapter + "]";
    }
}
