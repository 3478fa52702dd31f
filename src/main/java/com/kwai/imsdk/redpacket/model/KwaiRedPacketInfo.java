/*
 * Holds one red packet as a mutable, serializable bean whose fields are public and mirrored by
 * plain getters and setters. None of the setters check or convert their values.
 */
package com.kwai.imsdk.redpacket.model;

import app.chat.sync.ChatTarget;

import java.io.Serializable;

public class KwaiRedPacketInfo implements Serializable {
  /**
   * A fixed UID keeps previously serialized instances readable as long as the field layout stays
   * compatible.
   */
  public static final long serialVersionUID = 8959703464834629345L;

  public String mRedPacketId;
  public String mSendUserId;
  public ChatTarget mChatTarget;
  public long mCreateTime;
  public long mCompleteTime;
  public long mAmount;
  public int mQuantity;
  public long mExpiredTimestamp;
  public int mRedPacketType;
  public int mRedPacketStatus;
  /**
   * The getter and setter pass this array reference through unchanged, so a caller that changes
   * the array also changes this object.
   */
  public byte[] mExtraInfo;

  public long getAmount() {
    return mAmount;
  }

  public ChatTarget getChatTarget() {
    return mChatTarget;
  }

  public long getCompleteTime() {
    return mCompleteTime;
  }

  public long getCreateTime() {
    return mCreateTime;
  }

  public long getExpiredTimestamp() {
    return mExpiredTimestamp;
  }

  public byte[] getExtraInfo() {
    return mExtraInfo;
  }

  public int getQuantity() {
    return mQuantity;
  }

  public String getRedPacketId() {
    return mRedPacketId;
  }

  public int getRedPacketStatus() {
    return mRedPacketStatus;
  }

  public int getRedPacketType() {
    return mRedPacketType;
  }

  public String getSendUserId() {
    return mSendUserId;
  }

  public void setAmount(long amount) {
    mAmount = amount;
  }

  public void setChatTarget(ChatTarget chatTarget) {
    mChatTarget = chatTarget;
  }

  public void setCompleteTime(long completeTime) {
    mCompleteTime = completeTime;
  }

  public void setCreateTime(long createTime) {
    mCreateTime = createTime;
  }

  public void setExpiredTimestamp(long expiredTimestamp) {
    mExpiredTimestamp = expiredTimestamp;
  }

  public void setExtraInfo(byte[] extraInfo) {
    mExtraInfo = extraInfo;
  }

  public void setQuantity(int quantity) {
    mQuantity = quantity;
  }

  public void setRedPacketId(String redPacketId) {
    mRedPacketId = redPacketId;
  }

  public void setRedPacketStatus(int redPacketStatus) {
    mRedPacketStatus = redPacketStatus;
  }

  public void setRedPacketType(int redPacketType) {
    this.mRedPacketType = redPacketType;
  }

  public void setSendUserId(String sendUserId) {
    mSendUserId = sendUserId;
  }
}
