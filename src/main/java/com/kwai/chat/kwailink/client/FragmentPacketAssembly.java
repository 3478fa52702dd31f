/*
 * Reassembles fragmented packets into whole packets. Incoming fragments are grouped by sequence
 * number in a static cache, and each group keeps its fragments in a linked list sorted by fragment
 * index. A group is complete once the fragment flagged as last sits at the position equal to its
 * own index. The pieces are then concatenated, the group is dropped from the cache, and the whole
 * packet goes to the supplied receive or send listener. Fragments of one packet may therefore
 * arrive over several calls and in any order.
 */
package com.kwai.chat.kwailink.client;

import com.kwai.chat.kwailink.data.PacketData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FragmentPacketAssembly {
    /**
     * Pending groups keyed by packet sequence number; an entry exists only while its packet is
     * still incomplete.
     */
    public static final HashMap<Long, AssemblyData> ASSEMBLY_CACHE = new HashMap<>(4);

    /**
     * Removes every fragment from the given list in place and feeds it to assembly, so the
     * returned list is the same object and holds only unfragmented packets. A packet completed by
     * these fragments reaches the listener through its own onReceive call, before the caller gets
     * the remaining list. A null list is returned as null.
     */
    public static List<PacketData> filterAssemblyData(List<PacketData> list, PacketReceiveListener packetReceiveListener) {
        if (list != null) {
            Iterator<PacketData> iterator = list.iterator();
            while (iterator.hasNext()) {
                PacketData packetData = iterator.next();
                if (needAssembly(packetData)) {
                    iterator.remove();
                    assemblyData(packetData, packetReceiveListener);
                }
            }
        }
        return list;
    }

    public static boolean needAssembly(PacketData packetData) {
        return packetData != null && packetData.isFragment();
    }

    /**
     * 分片组装
     */
    public static void assemblyData(PacketData packetData, PacketReceiveListener packetReceiveListener) {
        if (needAssembly(packetData)) {
            // Fragments are grouped only by sequence number, so every fragment of one packet must
            // carry the same one.
            AssemblyData assemblyData = ASSEMBLY_CACHE.get(packetData.getSeqNo());
            if (assemblyData == null) {
                assemblyData = new AssemblyData();
                ASSEMBLY_CACHE.put(packetData.getSeqNo(), assemblyData);
            }

            assemblyData.add(packetData);

            if (assemblyData.isComplete()) {
                // Removed before delivery, so a fragment arriving later with the same number
                // starts a fresh group.
                ASSEMBLY_CACHE.remove(packetData.getSeqNo());

                if (packetReceiveListener != null) {
                    List<PacketData> packetDataList = new ArrayList<>();
                    packetDataList.add(assemblyData.getCompletePacketData());
                    packetReceiveListener.onReceive(packetDataList);
                }
            }
        }
    }

    /**
     * 分片组装
     */
    public static void assemblyData(PacketData packetData, SendPacketListener packetSendListener) {
        // Same flow as the receive variant, but the assembled packet is handed to onResponse
        // directly instead of inside a one-element list.
        if (needAssembly(packetData)) {
            AssemblyData assemblyData = ASSEMBLY_CACHE.get(packetData.getSeqNo());
            if (assemblyData == null) {
                assemblyData = new AssemblyData();
                ASSEMBLY_CACHE.put(packetData.getSeqNo(), assemblyData);
            }

            assemblyData.add(packetData);

            if (assemblyData.isComplete()) {
                ASSEMBLY_CACHE.remove(packetData.getSeqNo());

                if (packetSendListener != null) {
                    packetSendListener.onResponse(assemblyData.getCompletePacketData());
                }
            }
        }
    }

    /**
     * Fragments of one packet, kept in a singly linked list behind an empty header node and sorted
     * ascending by fragment index, together with the sum of their payload lengths.
     */
    static class AssemblyData {


        public AssemblyData() {
            header = new Node();
            totalLength = 0;
        }

        public synchronized void add(PacketData packetData) {
            if (packetData == null || packetData.getData() == null) {
                return;
            }

            // Walks to the first node whose index is not below the new one. For example, inserting
            // 1 into 0,2 stops with pre at 0 and cur at 2.
            Node pre = header, cur = header.next;
            while (cur != null && cur.data.getFragmentSeq() < packetData.getFragmentSeq()) {
                pre = cur;
                cur = cur.next;
            }
            // A repeated index is dropped and not added to totalLength, so duplicate deliveries
            // cannot inflate the buffer size; fragments with null data are ignored as well.
            if (cur != null && cur.data.getFragmentSeq() == packetData.getFragmentSeq()) {
                return;
            }
            pre.next = new Node(packetData);
            pre.next.next = cur;

            totalLength += packetData.getData().length;
        }

        // 构建完整的 PacketData
        public synchronized PacketData getCompletePacketData() {
            PacketData packetData = null;
            if (isComplete()) {
                // totalLength is the exact sum of the stored payloads, so the copy below fills the
                // buffer with no gap.
                byte[] completeData = new byte[totalLength];
                Node cur = header.next;
                // The first fragment's object is reused as the result, keeping its other fields,
                // and its data is replaced by the concatenated payload.
                packetData = cur.data;
                int curIndex = 0;
                do {
                    System.arraycopy(cur.data.getData(), 0, completeData, curIndex, cur.data.getData().length);
                    curIndex += cur.data.getData().length;

                    cur = cur.next;
                } while (cur != null);

                packetData.setData(completeData);

                return packetData;
            }
            return packetData;
        }

        // 判断分片是否全部收到
        public synchronized boolean isComplete() {
            // Counts node positions from 0. When the node flagged last is reached, the group is
            // complete only if that node's index equals its position, which holds only when
            // indices 0..n are all present. For example, 0,1,2 with 2 last gives true, while 0,2
            // with 2 last finds it at position 1 and gives false. With no last flag yet the result
            // is false.
            int curLen = 0;
            Node cur = header.next;
            if (cur != null) {
                do {
                    if (cur.data.isLastFragment()) {
                        return cur.data.getFragmentSeq() == curLen;
                    }

                    cur = cur.next;
                    ++curLen;
                } while (cur != null);
            }
            return false;
        }

        public Node header;
        public int totalLength;
    }

    static class Node {
        public PacketData data;
        public Node next;

        public Node() {
        }

        public Node(PacketData data) {
            this.data = data;
        }
    }
}
