// Stand-in for the Firebase data-transport EventInternal: a type only (Object's equals/hashCode).
package transport;

public class TransportEvent {
}
