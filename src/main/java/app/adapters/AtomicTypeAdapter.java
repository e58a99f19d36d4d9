/*
 * Converts between JSON and atomic holders, with kind choosing the type in both directions: 0
 * means AtomicBoolean and any other value means AtomicInteger. read wraps the value from the
 * reader in a new holder, and write passes the holder's current value to the writer.
 */
package app.adapters;

import com.google.gson.JsonSyntaxException;

import json.JsonReader;
import json.JsonWriter;

import W5.TypeAdapter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicTypeAdapter extends TypeAdapter {

    public final int kind;

    public AtomicTypeAdapter(int k){
        super();
        kind = k;
    }


    @Override
    public final Object read(JsonReader in) throws IOException {
        switch(kind){
            case 0:{
                return new AtomicBoolean(in.a0());
            }
            default:{
                // A parse failure is rethrown as Gson's JsonSyntaxException, with the
                // NumberFormatException as its cause.
                try {
                    return new AtomicInteger(in.c0());
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
            }
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // value must be the holder type that kind selects, or the cast throws ClassCastException.
        switch(kind){
            case 0:{
                out.d0(((AtomicBoolean) value).get());
                break;
            }
            default:{
                out.Z(((AtomicInteger) value).get());
            }
        }
    }
}
