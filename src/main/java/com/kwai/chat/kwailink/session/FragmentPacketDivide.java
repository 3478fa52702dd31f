/*
 * Splits packets whose payload is at least 300 KiB into pieces of at most 100 KiB and hands each
 * piece on, either to the dispatcher (remote callbacks first, broadcast as fallback) or to a
 * response listener. Each piece copies the source packet's header fields and carries a slice of
 * the payload, its own fragment index and the index expected next. The last piece's next index
 * equals its own index.
 */
package com.kwai.chat.kwailink.session;

import com.kwai.chat.kwailink.data.PacketData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 提供处理大包分包的功能
 */
public class FragmentPacketDivide {


    //大包的阈值300K
    public static final int LARGE_PACKAET_LENGTH = 300 * 1024;
    //大包分片大小100K
    public static final int FRAMENT_LENGTH = 100 * 1024;

    /**
     * Takes the cached large packets one at a time, sends all of a packet's pieces, then removes
     * that packet from the cache. One PacketData and one 100 KiB buffer are reused for every
     * full-size piece, so each piece is delivered synchronously before the next copy overwrites
     * them. Example: a 250 KiB payload gives pieces 0, 1 and 2, of 100, 100 and 50 KiB, with next
     * indices 1, 2 and 2.
     */
    public static void divideData(HashMap<Long, PacketData> packetCache,
                                     KwaiLinkPacketDispatcher dispatcher) {
        if (packetCache.isEmpty()) {
            return;
        }
        LinkedList<PacketData> data = new LinkedList<>();
        data.addAll(packetCache.values());
        byte[] b = new byte[FRAMENT_LENGTH];
        ArrayList<PacketData> deliveryData = new ArrayList<>();
        PacketData bigPacketData;
        while (true) {
            bigPacketData = data.pollFirst();
            if (bigPacketData != null) {
                PacketData tPacketData = getFragmentPacketData(bigPacketData);
                int offset = 0;
                int fragSeq = 0;
                while (offset < bigPacketData.getData().length) {
                    int length;
                    // A full 100 KiB slice fits here; otherwise the tail gets its own array of
                    // exactly the remaining length.
                    if (offset + b.length <= bigPacketData.getData().length) {
                        length = b.length;
                        System.arraycopy(bigPacketData.getData(), offset, b, 0, b.length);
                        tPacketData.setData(b);
                    } else {
                        length = bigPacketData.getData().length - offset;
                        byte[] n = new byte[length];
                        System.arraycopy(bigPacketData.getData(), offset, n, 0, n.length);
                        tPacketData.setData(n);
                    }
                    offset += length;
                    tPacketData.setFragmentSeq(fragSeq);
                    // The index only advances while payload remains, so an equal next index marks
                    // the final piece.
                    if (offset < bigPacketData.getData().length) {
                        fragSeq += 1;
                    }
                    tPacketData.setNextFragmentSeq(fragSeq);
                    deliveryData.clear();
                    deliveryData.add(tPacketData);
                    // Each piece goes out as a one-element list, and broadcast is used only when
                    // no remote callback accepted it.
                    boolean isDeliverySucc = dispatcher.deliveryPacketByRemoteCallback(deliveryData);
                    if (!isDeliverySucc) {
                        dispatcher.deliveryPacketByBroadcast(deliveryData);
                    }
                }
                packetCache.remove(bigPacketData.getSeqNo());
            } else {
                break;
            }
        }

    }


    /**
     * Copies the header fields but not the payload or the fragment indices, which the split loops
     * set for each piece.
     */
    public static PacketData getFragmentPacketData(PacketData packetData) {
        PacketData fragmentPacketData = new PacketData();
        fragmentPacketData.setSeqNo(packetData.getSeqNo());
        fragmentPacketData.setAverageRTT(packetData.getAverageRTT());
        fragmentPacketData.setIsPushPacket(packetData.isPushPacket());
        fragmentPacketData.setCommand(packetData.getCommand());
        fragmentPacketData.setErrorCode(packetData.getErrorCode());
        fragmentPacketData.setErrorData(packetData.getErrorData());
        fragmentPacketData.setErrorMsg(packetData.getErrorMsg());
        return fragmentPacketData;
    }


    /**
     * 是否需要分包
     */
    public static boolean needDivide(PacketData packetData) {
        // The threshold is inclusive: a payload of exactly 300 KiB is split. A null packet or null
        // payload is not split.
        return packetData!=null && packetData.getData()!=null && packetData.getData().length >= LARGE_PACKAET_LENGTH;
    }

    /**
     * Uses the same slicing as the cache version, but for a single packet, passing each piece to
     * the listener; with a null listener the loop still runs and nothing is delivered.
     */
    public static void divideData(PacketData packetData, ResponseListener responseListener) {
        byte[] b = new byte[FRAMENT_LENGTH];
        PacketData tPacketData = getFragmentPacketData(packetData);
        int offset = 0;
        int fragSeq = 0;
        while (offset < packetData.getData().length) {
            int length;
            if (offset + b.length <= packetData.getData().length) {
                length = b.length;
                System.arraycopy(packetData.getData(), offset, b, 0, b.length);
                tPacketData.setData(b);
            } else {
                length = packetData.getData().length - offset;
                byte[] n = new byte[length];
                System.arraycopy(packetData.getData(), offset, n, 0, n.length);
                tPacketData.setData(n);
            }
            offset += length;
            tPacketData.setFragmentSeq(fragSeq);
            if (offset < packetData.getData().length) {
                fragSeq += 1;
            }
            tPacketData.setNextFragmentSeq(fragSeq);
            if(responseListener!=null){
                responseListener.onResponseReceived(tPacketData);
            }
        }
    }

}
