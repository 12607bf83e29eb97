// Stand-in for the Firebase data-transport EventInternal: a type only (Object's equals/hashCode).
package com.google.android.datatransport.runtime;

public class EventInternal {
}
