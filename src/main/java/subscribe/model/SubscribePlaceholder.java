/*
 * An empty marker type with no fields or methods.
 */
package subscribe.model;

public class SubscribePlaceholder {
}
