/*
 * Holds a user's received red packets: a list of ReceivedRecord entries plus totals that are set
 * separately. Nothing derives the totals from the list or checks them against it.
 */
package com.kwai.imsdk.redpacket.model;

import java.io.Serializable;
import java.util.List;

public class KwaiRedPacketReceivedHistory implements Serializable {
  /**
   * Serializable, so a history with a non-null, non-empty record list can be serialized.
   */
  public static class ReceivedRecord implements Serializable {
    /**
     * The fields are public, so they can still change after construction even though the class has
     * no setters.
     */
    public String mRedPacketId;
    public String mUserId;
    public long mOpenTimestamp;
    public long mOpenAmount;
    public int redPacketType;

    public ReceivedRecord(String redPacketId, String userId,
        long openTimestamp, long openAmount, int redPacketType) {
      mRedPacketId = redPacketId;
      mUserId = userId;
      mOpenTimestamp = openTimestamp;
      mOpenAmount = openAmount;
      this.redPacketType = redPacketType;
    }

    public int getRedPacketType() {
      return redPacketType;
    }

      public long getOpenAmount() {
      return mOpenAmount;
    }

    public long getOpenTimestamp() {
      return mOpenTimestamp;
    }

    public String getRedPacketId() {
      return mRedPacketId;
    }

    public String getUserId() {
      return mUserId;
    }
  }

  /**
   * Only the outer class declares a UID, so ReceivedRecord's UID is computed from its class shape
   * and changes if that shape changes.
   */
  public static final long serialVersionUID = 2364999073245613790L;

  /**
   * May be null until set. The setter stores the caller's list itself, so later changes to that
   * list show through here.
   */
  public List<ReceivedRecord> mReceivedRecordList;

  public long mReceivedTotalQuantity;

  public long mReceivedTotalAmount;

  public long mLuckiestTimes;

  public long getLuckiestTimes() {
    return mLuckiestTimes;
  }

  public List<ReceivedRecord> getReceivedRecordList() {
    return mReceivedRecordList;
  }

  public long getReceivedTotalAmount() {
    return mReceivedTotalAmount;
  }

  public long getReceivedTotalQuantity() {
    return mReceivedTotalQuantity;
  }

  public void setLuckiestTimes(long luckiestTimes) {
    mLuckiestTimes = luckiestTimes;
  }

  public void setReceivedRecordList(List<ReceivedRecord> receivedRecordList) {
    mReceivedRecordList = receivedRecordList;
  }

  public void setReceivedTotalAmount(long receivedTotalAmount) {
    mReceivedTotalAmount = receivedTotalAmount;
  }

  public void setReceivedTotalQuantity(long receivedTotalQuantity) {
    mReceivedTotalQuantity = receivedTotalQuantity;
  }
}
