package util;

import resolve.ResolveContext;

/**
 * A {@link ValueProvider} implementation that always
 * resolves to null.
 */
public final class NullValueProvider extends ValueProvider {
    /**
     * Shared instance; resolving needs no state.
     */
    public final static NullValueProvider instance = new NullValueProvider();

    @Override
    public final Object resolve(ResolveContext ctxt) {
        return null;
    }
}
