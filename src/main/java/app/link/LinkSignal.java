package app.link;

/**
 * One signal received on, or answered over, the long link.
 */
public class LinkSignal {
}
