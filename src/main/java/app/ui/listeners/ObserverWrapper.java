package app.ui.listeners;

/**
 * Equality and hashCode both follow the wrapped function, so two wrappers around the same callback
 * count as equal.
 */
public final class ObserverWrapper implements androidx.lifecycle.y_2, e3.g_2 {
    public final d3.l_2 function;

    public ObserverWrapper(d3.l_2 resultCallback) {
        this.function = resultCallback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof androidx.lifecycle.y_2) || !(obj instanceof e3.g_2)) {
            return false;
        }
        return this.function.equals(((e3.g_2) obj).a());
    }

    @Override
    public final d3.l_2 a() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void b(Object obj) {
        this.function.invoke(obj);
    }
}
