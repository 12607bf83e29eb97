// Stand-in for the Firebase data-transport TransportContext: a backend name and a priority.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

public class TransportContext {
    public String backendName;
    public Priority priority;
}
