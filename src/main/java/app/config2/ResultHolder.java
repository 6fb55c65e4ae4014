package app.config2;

/**
 * Value and error are stored separately. Setting one never clears the other, so both can be set at
 * once.
 */
public final class ResultHolder {
    private Throwable _error;
    private Object _value;

    public final Object getValue() {
        return this._value;
    }

    public final Throwable get_error() {
        return this._error;
    }

    public final void set_value(Object value) {
        this._value = value;
    }

    public final void set_error(Throwable error) {
        this._error = error;
    }
}
