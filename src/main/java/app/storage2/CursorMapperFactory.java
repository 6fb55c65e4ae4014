package app.storage2;

import factory.Injectable;

public abstract class CursorMapperFactory implements Injectable {
    /**
     * The mapper it returns has no Gson yet. Run CursorMapperInjector.injectGson before mapping.
     */
    public static JsonCursorMapper create() {
        return new JsonCursorMapper();
    }
}
