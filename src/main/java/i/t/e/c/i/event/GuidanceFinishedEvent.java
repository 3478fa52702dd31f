/*
 * Carries no data; in this code it is posted only after a successful podcast batch subscribe.
 */
package i.t.e.c.i.event;

public class GuidanceFinishedEvent {
}
