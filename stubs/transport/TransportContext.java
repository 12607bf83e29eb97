// Stand-in for the Firebase data-transport TransportContext: a backend name and a priority.
package transport;

import levels.Priority;

public class TransportContext {
    public String backendName;
    public Priority priority;
}
