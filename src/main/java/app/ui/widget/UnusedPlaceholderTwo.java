/*
 * Empty class that PushTipWindow's two-argument constructor takes as a parameter type.
 */
package app.ui.widget;

public class UnusedPlaceholderTwo {
}
