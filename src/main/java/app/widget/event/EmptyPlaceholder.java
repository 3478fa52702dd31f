package app.widget.event;

/**
 * Type with no members.
 */
public class EmptyPlaceholder {}
