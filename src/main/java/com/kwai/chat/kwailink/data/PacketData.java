package com.kwai.chat.kwailink.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One packet of the long link: command, payload and sequence number, the error fields of a reply,
 * and the fragment fields of a packet split into parts. It crosses the binder between the app and
 * the link service, so every field is parcelled; the id stays with the packet so a send can be
 * cancelled from the other process.
 */
public class PacketData implements Parcelable {

    private static final AtomicInteger ID_GENERATOR = new AtomicInteger(0);

    /** Fragment seq of a packet that was not split. */
    public static final int NO_FRAGMENT = -1;

    private int id;
    private long seqNo;
    private String command;
    private byte[] data;
    private int errorCode;
    private String errorMsg;
    private byte[] errorData;
    private String subBiz;
    private boolean isPushPacket;
    private String packetHeaderUid;
    private int averageRTT;
    private int fragmentSeq = NO_FRAGMENT;
    private int nextFragmentSeq = NO_FRAGMENT;

    public PacketData() {
        this.id = ID_GENERATOR.incrementAndGet();
    }

    protected PacketData(Parcel in) {
        id = in.readInt();
        seqNo = in.readLong();
        command = in.readString();
        data = in.createByteArray();
        errorCode = in.readInt();
        errorMsg = in.readString();
        errorData = in.createByteArray();
        subBiz = in.readString();
        isPushPacket = in.readInt() != 0;
        packetHeaderUid = in.readString();
        averageRTT = in.readInt();
        fragmentSeq = in.readInt();
        nextFragmentSeq = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(seqNo);
        dest.writeString(command);
        dest.writeByteArray(data);
        dest.writeInt(errorCode);
        dest.writeString(errorMsg);
        dest.writeByteArray(errorData);
        dest.writeString(subBiz);
        dest.writeInt(isPushPacket ? 1 : 0);
        dest.writeString(packetHeaderUid);
        dest.writeInt(averageRTT);
        dest.writeInt(fragmentSeq);
        dest.writeInt(nextFragmentSeq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PacketData> CREATOR = new Creator<PacketData>() {
        @Override
        public PacketData createFromParcel(Parcel in) {
            return new PacketData(in);
        }

        @Override
        public PacketData[] newArray(int size) {
            return new PacketData[size];
        }
    };

    public int getID() {
        return id;
    }

    public long getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(long seqNo) {
        this.seqNo = seqNo;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public byte[] getErrorData() {
        return errorData;
    }

    public void setErrorData(byte[] errorData) {
        this.errorData = errorData;
    }

    public String getSubBiz() {
        return subBiz;
    }

    public void setSubBiz(String subBiz) {
        this.subBiz = subBiz;
    }

    public boolean isPushPacket() {
        return isPushPacket;
    }

    public void setIsPushPacket(boolean isPushPacket) {
        this.isPushPacket = isPushPacket;
    }

    public String getPacketHeaderUid() {
        return packetHeaderUid;
    }

    public void setPacketHeaderUid(String packetHeaderUid) {
        this.packetHeaderUid = packetHeaderUid;
    }

    public int getAverageRTT() {
        return averageRTT;
    }

    public void setAverageRTT(int averageRTT) {
        this.averageRTT = averageRTT;
    }

    public int getFragmentSeq() {
        return fragmentSeq;
    }

    public void setFragmentSeq(int fragmentSeq) {
        this.fragmentSeq = fragmentSeq;
    }

    public int getNextFragmentSeq() {
        return nextFragmentSeq;
    }

    public void setNextFragmentSeq(int nextFragmentSeq) {
        this.nextFragmentSeq = nextFragmentSeq;
    }

    /** True for a part of a packet that was split; the parts share the seq number. */
    public boolean isFragment() {
        return fragmentSeq != NO_FRAGMENT;
    }

    /** The last part points at itself as the next one. */
    public boolean isLastFragment() {
        return isFragment() && fragmentSeq == nextFragmentSeq;
    }

    @Override
    public String toString() {
        return "PacketData{seqNo=" + seqNo + ", command=" + command + ", subBiz=" + subBiz + ", errorCode="
                + errorCode + ", errorMsg=" + errorMsg + ", push=" + isPushPacket + ", dataLength="
                + (data == null ? 0 : data.length) + ", fragment=" + fragmentSeq + "/" + nextFragmentSeq + "}";
    }
}
