/*
 * Empty class in the launch package, holding no state or behaviour.
 */
package app.launch;

public class LaunchToken {
}
