/*
 * Registers with Gson to give String values an adapter that reads a JSON null as an empty string;
 * writing and every other type stay with the delegate.
 */
package com.albeza.common.lib.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a JSON null String as "", so beans never hold null strings; all else is Gson's default.
 */
public class GsonTypeAdapterFactory<T> implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        if (type.getRawType() != String.class) {
            // Returning null tells Gson this factory does not handle the type, so the next factory
            // is asked.
            return null;
        }
        // The delegate skips this factory, so calling it does not loop back here.
        final TypeAdapter<R> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<R>() {
            @Override
            public void write(JsonWriter out, R value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public R read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    // The null token must be consumed, or the reader would still be on it at the
                    // next read.
                    in.nextNull();
                    return (R) "";
                }
                return delegate.read(in);
            }
        };
    }
}
