/*
 * Enum of play events whose constants each carry one mutable tag object; setTag returns the
 * constant itself, so a caller can set the tag and pass the event on in one expression.
 */
package com.kuaishou.athena.video.event;

public enum PlayEvent {
  /**
   * 当前网络为移动网络
   */
  NETWORK_MOBILE_PLAY,
  NETWORK_MOBILE_PAUSE,

  /**
   * 手动暂停播放状态发生变化了
   */
  MANUAL_PAUSE_CHANGED;

  /**
   * Enum constants are singletons, so this tag is shared by every user of the same constant, and
   * the last value set wins.
   */
  public Object mTag;

  PlayEvent() {
  }

  public Object getTag() {
    return mTag;
  }

  public PlayEvent setTag(Object tag) {
    mTag = tag;
    return this;
  }
}
