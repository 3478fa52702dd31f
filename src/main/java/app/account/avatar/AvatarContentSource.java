/*
 * Supplies a string of content on request through getContent.
 */
package app.account.avatar;

public interface AvatarContentSource {
    String getContent();
}
