/*
 * Declares a single enum constant that marks a configuration change.
 */
package com.kuaishou.athena.video.event;

public enum BehaviorEvent {
    CONFIGURATION_CHANGED
}
