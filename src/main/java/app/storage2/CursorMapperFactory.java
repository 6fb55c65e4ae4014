/*
 * Static Dagger factory that returns a new, not yet injected, JsonCursorMapper.
 */
package app.storage2;

import dagger.internal.Factory;

public abstract class CursorMapperFactory implements Factory<JsonCursorMapper> {
    public static JsonCursorMapper create() {
        return new JsonCursorMapper();
    }
}
