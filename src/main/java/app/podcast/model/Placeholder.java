/*
 * Empty class with no fields or methods; an instance carries nothing but its type.
 */
package app.podcast.model;

public class Placeholder {
}
