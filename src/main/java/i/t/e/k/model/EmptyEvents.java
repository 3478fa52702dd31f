/*
 * Groups two empty nested classes that carry nothing beyond their type.
 */
package i.t.e.k.model;

public class EmptyEvents {

    public static class LoadingEvent {
    }

    public static class ReadyEvent {
    }
}
