package app.link;

/**
 * The account the long link is connected with.
 */
public class LinkAccount {
}
