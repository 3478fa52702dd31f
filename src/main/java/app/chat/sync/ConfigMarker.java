/*
 * An empty public class with no fields, constructors or methods of its own.
 */
package app.chat.sync;

public class ConfigMarker {
}
