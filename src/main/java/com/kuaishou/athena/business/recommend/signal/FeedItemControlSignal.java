/*
 * Single-constant enum whose value is passed around as a feed-item control signal.
 */
package com.kuaishou.athena.business.recommend.signal;

public enum FeedItemControlSignal {

    UPDATE_DELETE_HITAREA,
}
