/*
 * Enumerates player state changes: play, pause, buffering start and end, and first frame.
 */
package com.kuaishou.athena.video.event;

public enum PlayStateEvent {
  PLAY,
  PAUSE,
  BUFFERING_START,
  BUFFERING_END,
  VALID_FIRST_FRAME
}
