package com.ixlevio.common.db.typeconverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlevio.sensor.model.SensorData;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Converts sensor data lists to and from JSON text, creating a new Gson per call, so no state is
 * shared between calls.
 */
public final class SensorDataListTypeConverter {
    public static final int $stable = 0;

    /**
     * Converts a List<SensorData> to a JSON string representation.
     *
     * @param list The List<SensorData> to convert to a JSON string.
     * @return The JSON string representation of the List<SensorData>, or null if conversion fails.
     */
    public final String fromArrayList(List<SensorData> list) {
        Gson gson = new Gson();
        try {
            return  gson.toJson(list);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Converts a JSON string back to a List<SensorData>.
     *
     * @param string The JSON string to convert.
     * @return The List<SensorData> representation of the JSON string.
     */
    public final List<SensorData> fromString(String string) {
        Type type = new TypeToken<List<? extends SensorData>>() {}.getType();
        Gson gson = new Gson();
        // Malformed JSON throws here, while serialization above swallows failures and returns
        // null.
        return gson.fromJson(string, type);
    }
}
