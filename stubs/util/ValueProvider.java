// Stand-in for the base of value providers: resolve(context) gives a value.
package util;

import resolve.ResolveContext;

public abstract class ValueProvider {
    public abstract Object resolve(ResolveContext context);
}
