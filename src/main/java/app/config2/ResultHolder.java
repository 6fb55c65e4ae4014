package app.config2;

/**
 * Value and error are stored separately. Setting one never clears the other, so both can be set at
 * once.
 */
public final class ResultHolder<T> {
    private Throwable _error;
    private T _value;

    public final T getValue() {
        return this._value;
    }

    /** The value, under the name the dashboard's view model reads it by. */
    public final T getData() {
        return this._value;
    }

    public final Throwable getError() {
        return this._error;
    }

    public final void setValue(T value) {
        this._value = value;
    }

    public final void setError(Throwable error) {
        this._error = error;
    }
}
