/*
 * Groups two empty nested classes that carry nothing beyond their type.
 */
package i.t.e.k.model;

public class SignalGroup {

    public static class SecondarySignal {
    }

    public static class PrimarySignal {
    }
}
