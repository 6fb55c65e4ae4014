/*
 * Static Dagger setter that gives a JsonCursorMapper its Gson instance.
 */
package app.storage2;

import com.google.gson.Gson;

import dagger.MembersInjector;

public abstract class CursorMapperInjector implements MembersInjector<JsonCursorMapper> {

    public static void injectGson(JsonCursorMapper instance, Gson gson) {
        instance.gson = gson;
    }
}
