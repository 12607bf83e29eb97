// Stand-in for a value provider base (Jackson-style "null value provider" parent): resolve(context).
package util;

import resolve.ResolveContext;

public abstract class ValueProvider {
    public abstract Object resolve(ResolveContext context);
}
