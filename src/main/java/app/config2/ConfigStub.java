/*
 * An empty public class with no fields, methods or behavior.
 */
package app.config2;

public class ConfigStub {}
