// Stand-in for the context a ValueProvider resolves in: a type only.
package resolve;

public class ResolveContext {
}
