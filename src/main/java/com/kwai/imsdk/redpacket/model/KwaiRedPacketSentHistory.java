/*
 * Holds a user's sent red packets: a list of SentRecord entries plus totals that are set
 * separately. Every field is public, and the getters and setters only pass values through. Nothing
 * keeps mSentTotalAmount or mSentTotalQuantity equal to sums over the records.
 */
package com.kwai.imsdk.redpacket.model;

import java.io.Serializable;
import java.util.List;

public class KwaiRedPacketSentHistory implements Serializable {
  /**
   * Serializable, so a history holding records can be serialized along with them.
   */
  public static class SentRecord implements Serializable {
    /**
     * SentRecord has only the default constructor, so a new record is all zeros and null until its
     * setters run. mOpenAmount and mAmount are separate values, and nothing relates them.
     */
    public long completeTime;
    public long createTime;
    public long mAmount;
    public long mOpenAmount;
    public long mQuantity;
    public String mRedPacketId;
    public int mRedPacketStatus;
    public int redPacketType;

    public void setCreateTime(long createTime) {
      this.createTime = createTime;
    }

    public void setQuantity(long quantity) {
      mQuantity = quantity;
    }

    public void setCompleteTime(long completeTime) {
      this.completeTime = completeTime;
    }

    public int getRedPacketType() {
      return redPacketType;
    }

    public long getCreateTime() {
      return createTime;
    }

    public long getCompleteTime() {
      return completeTime;
    }

    public void setRedPacketType(int redPacketType) {
      this.redPacketType = redPacketType;
    }

    public long getAmount() {
      return mAmount;
    }

    public long getOpenAmount() {
      return mOpenAmount;
    }

    public long getQuantity() {
      return mQuantity;
    }

    public String getRedPacketId() {
      return mRedPacketId;
    }

    public int getRedPacketStatus() {
      return mRedPacketStatus;
    }

    public void setAmount(long amount) {
      mAmount = amount;
    }

    public void setOpenAmount(long openAmount) {
      mOpenAmount = openAmount;
    }

    public void setRedPacketId(String redPacketId) {
      mRedPacketId = redPacketId;
    }

    public void setRedPacketStatus(int redPacketStatus) {
      this.mRedPacketStatus = redPacketStatus;
    }
  }

  /**
   * A fixed UID for the outer class only; SentRecord declares none, so its UID is computed from
   * its class shape.
   */
  public static final long serialVersionUID = 4274080857058141264L;

  /**
   * Null until set. The setter keeps the given list reference instead of copying it.
   */
  public List<SentRecord> mSentRecordList;

  public long mSentTotalQuantity;

  public long mSentTotalAmount;


  public List<SentRecord> getSentRecordList() {
    return mSentRecordList;
  }

  public long getSentTotalAmount() {
    return mSentTotalAmount;
  }

  public long getSentTotalQuantity() {
    return mSentTotalQuantity;
  }

  public void setSentRecordList(List<SentRecord> sentRecordList) {
    mSentRecordList = sentRecordList;
  }

  public void setSentTotalAmount(long sentTotalAmount) {
    mSentTotalAmount = sentTotalAmount;
  }

  public void setSentTotalQuantity(long sentTotalQuantity) {
    mSentTotalQuantity = sentTotalQuantity;
  }
}
