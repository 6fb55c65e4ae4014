package com.ixlevio.common.db.typeconverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Converts between a List<Long> and JSON text, building a new Gson on every call.
 */
public final class LongTypeConverter {
    public static final int $stable = 0;

    /**
     * Converts a List<Long> to a JSON string.
     *
     * @param list The List<Long> to convert.
     * @return The JSON string representation of the list, or null if an exception occurs.
     */
    public final String jsonListToLong(List<Long> list) {
        try {
            // Gson writes a null list as the text "null"; any exception becomes a null return.
            return new Gson().toJson(list);
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Converts a JSON string to a List<Long>.
     *
     * @param data The JSON string to convert.
     * @return The List<Long> representation of the JSON string.
     */
    public final List<Long> jsonLongToList(String data) {
        Type type = new TypeToken<List<? extends Long>>() {}.getType();
        // Unlike the serializer above, malformed JSON throws here; a null input gives a null list.
        return new Gson().fromJson(data, type);
    }
}
