/*
 * Contract for objects that expose a title and a description as strings.
 */
package app.passback;

public interface TitleProvider {

    String getTitle();

    String getDescription();
}
