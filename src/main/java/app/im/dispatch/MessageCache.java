/*
 * Keeps one conversation's messages in memory and derives the run that can be shown without a seq
 * gap. Messages are stored under a key of sender, client seq and seq. Placeholder types 100 to
 * 199, and removed messages, add seq ranges to a HoleTracker instead. Every mutator leads to
 * rebuildLists, which rebuilds uniqueMessages and pendingMessages, records the first uncovered gap
 * in pendingGap and passes the pending list to MessageCacheWriter. Bulk methods store with rebuild
 * off and rebuild once at the end.
 */
package app.im.dispatch;

import app.helper.StringUtils2;
import app.im.sdk.chat.constants.SignalConstants;
import app.chat.session.util.CollectionUtils;
import app.chat.session.util.MessageCacheWriter;
import app.message.model.ChatMessage;
import im.conversation.result.SeqRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessageCache {
    public static final Comparator RANGE_COMPARATOR = new SeqRangeComparator();
    public static final Comparator<ChatMessage> MESSAGE_SEQ_COMPARATOR = new MessageSeqComparator();
    public static final EqualityChecker<ChatMessage> MESSAGE_EQUALITY = new MessageEquality();
    public static final Comparator<ChatMessage> LOCAL_SORT_COMPARATOR = new LocalSortComparator();

    /**
     * Keyed by fullKey, so copies of one message with different seqs sit side by side. Every
     * method here except clear() locks on this map before changing it.
     */
    public final HashMap<String, ChatMessage> messagesByKey;
    /**
     * Holds the senderKey of each message store has put in the map. removeEquivalent leaves
     * entries here, and updateMessages checks this set to accept incoming messages.
     */
    public final Set<String> keys;
    /**
     * Seq ranges without a visible message; rebuildLists lets a gap pass when one of them touches
     * the next seq.
     */
    public final HoleTracker holes;

    /**
     * One message per sender and client seq, highest seq first; getMinSeq and getMaxSeq read its
     * ends.
     */
    public final List<ChatMessage> uniqueMessages;
    /**
     * Holds the gap-free run plus failed unsent messages, sorted by LOCAL_SORT_COMPARATOR.
     * getPendingMessages returns this live list.
     */
    public final List<ChatMessage> pendingMessages;

    /**
     * Set only by rebuildLists and kept until clearPendingGap or clear.
     */
    public volatile SeqRange pendingGap;

    /**
     * cursor, seqLimit and flushFlag go unchanged to MessageCacheWriter.write.
     */
    public long cursor;
    public long seqLimit;
    public volatile boolean flushFlag;


    public MessageCache() {
        messagesByKey = new HashMap<>(32);
        keys = new HashSet<>(32);
        holes = new HoleTracker();
        uniqueMessages = Collections.synchronizedList(new ArrayList());
        pendingMessages = Collections.synchronizedList(new ArrayList());
        pendingGap = null;
        cursor = -1;
        seqLimit = -1;
        flushFlag = false;
    }

    /**
     * Joins sender and client seq with no separator, so sender "ab" with client seq 12 gives
     * "ab12". A null message gives an empty string, and rebuildLists builds the same key inline.
     */
    public static String senderKey(ChatMessage msg) {
        return msg != null ? new StringBuilder(48)
                .append(msg.getSender())
                .append(msg.getClientSeq()).toString() : "";
    }


    /**
     * Appends seq to senderKey, so "ab12" with seq 305 gives "ab12305". A message stored again
     * with a new seq gets its own entry.
     */
    public static String fullKey(ChatMessage msg) {
        return msg != null ? new StringBuilder(48)
                .append(msg.getSender())
                .append(msg.getClientSeq())
                .append(msg.getSeq()).toString() : "";
    }

    /**
     * Placeholder types add their range to holes and are not stored. With replaceDup, the stored
     * message under the same fullKey is removed along with all messages equal to it, and lists
     * rebuild only through that removal. Any other message replaces an entry with the same
     * fullKey.
     */
    private void store(ChatMessage msg, boolean rebuild, boolean replaceDup) {
        if (msg == null) {
            return;
        }

        if (SignalConstants.isInRange100To199(msg.getMsgType())) {
            if (msg.getPlaceHolder() != null) {
                synchronized (holes) {
                    holes.add(msg.getPlaceHolder());
                }
                if (replaceDup) {
                    ChatMessage pendingMsg = messagesByKey.get(fullKey(msg));
                    if (pendingMsg != null) {
                        removeEquivalent(pendingMsg, rebuild);
                    }
                }
            }
        } else {
            synchronized (messagesByKey) {
                messagesByKey.put(fullKey(msg), msg.clone());
                keys.add(senderKey(msg));
            }
            if (rebuild) {
                rebuildLists();
            }
        }
    }

    /**
     * Removes every stored message that MESSAGE_EQUALITY matches, whatever its seq. Null and
     * placeholder types are ignored, and matches are collected from a snapshot before any removal.
     */
    private void removeEquivalent(ChatMessage msg, boolean rebuild) {
        if (msg == null || SignalConstants.isInRange100To199(msg.getMsgType())) {
            return;
        }
        ArrayList<ChatMessage> messages = new ArrayList<>();
        synchronized (messagesByKey) {
            ArrayList<ChatMessage> temp = new ArrayList<>(messagesByKey.values());
            for (int i = 0; i < temp.size(); i++) {
                if (MESSAGE_EQUALITY.equals(msg, temp.get(i))) {
                    messages.add(temp.get(i));
                }
            }
            if (!messages.isEmpty()) {
                for (ChatMessage item : messages) {
                    messagesByKey.remove(fullKey(item));
                }
            }
        }
        // Removed messages leave their seq covered as a hole.
        synchronized (holes) {
            if (!messages.isEmpty()) {
                for (ChatMessage item : messages) {
                    holes.add(new SeqRange(item.getSeq(), item.getSeq()));
                }
            }
        }
        if (rebuild) {
            rebuildLists();
        }
    }

    /**
     * An empty map clears only pendingMessages and leaves uniqueMessages and pendingGap unchanged.
     */
    private void rebuildLists() {
        synchronized (messagesByKey) {

            if (messagesByKey.isEmpty()) {
                pendingMessages.clear();
                return;
            }

            ArrayList<ChatMessage> temp = new ArrayList<>(messagesByKey.values());
            // Sorts highest seq first, and for equal seqs the higher local msg id first. That
            // order decides which copy the dedupe below keeps.
            Collections.sort(temp, MESSAGE_SEQ_COMPARATOR);

            uniqueMessages.clear();
            HashSet<String> tempKeys = new HashSet<>(messagesByKey.size());
            for (int i = 0; i < temp.size(); i++) {
                if (temp.get(i) != null) {
                    String tempKey = temp.get(i).getSender() + temp.get(i).getClientSeq();
                    if (!tempKeys.contains(tempKey)) {
                        uniqueMessages.add(temp.get(i));
                        tempKeys.add(tempKey);
                    }
                }
            }
            // tempKeys is reused, so pendingMessages also holds one message per sender and client
            // seq. A skipped duplicate still moves lastSeq.
            tempKeys.clear();

            // Collect messages from the newest seq down, stopping at the first gap no hole range covers.
            pendingMessages.clear();
            long lastSeq = -1;
            for (int i = 0; i < temp.size(); i++) {
                ChatMessage msg = temp.get(i);
                if (msg == null) {
                    continue;
                }
                String tempKey = msg.getSender() + msg.getClientSeq();
                // Failed unsent messages with seq 0 are always kept, and they neither extend nor
                // break the run.
                if (msg.getSeq() == 0 && SignalConstants.isOutboundFailed(msg.getOutboundStatus())) {
                    if (!tempKeys.contains(tempKey)) {
                        pendingMessages.add(msg);
                        tempKeys.add(tempKey);
                    }
                    continue;
                }
                if (lastSeq == -1) {
                    if (!tempKeys.contains(tempKey)) {
                        pendingMessages.add(msg);
                        tempKeys.add(tempKey);
                    }
                    lastSeq = msg.getSeq();
                } else if (lastSeq - msg.getSeq() > 1) {
                    if (holes.containsSeq(msg.getSeq())) {
                        if (!tempKeys.contains(tempKey)) {
                            pendingMessages.add(msg);
                            tempKeys.add(tempKey);
                        }
                        lastSeq = msg.getSeq();
                    } else {
                        pendingGap = new SeqRange(msg.getSeq() + 1, lastSeq - 1);
                        break;
                    }
                } else {
                    if (!tempKeys.contains(tempKey)) {
                        pendingMessages.add(msg);
                        tempKeys.add(tempKey);
                    }
                    lastSeq = msg.getSeq();
                }
            }
            // Sorting may rewrite local sort seqs on the stored messages, and nothing is written
            // when the run is empty.
            if (pendingMessages != null && pendingMessages.size() > 0) {
                Collections.sort(pendingMessages, LOCAL_SORT_COMPARATOR);
                MessageCacheWriter.write(cursor, pendingMessages, seqLimit, flushFlag);
            }
        }
    }

    public void setCursor(long cursor) {
        this.cursor = cursor;
    }

    /**
     * When both values are positive the smaller wins; otherwise the larger wins, so a side at -1
     * drops out. For example, holes 40 and messages 55 give 40, holes -1 and messages 55 give 55,
     * and both empty give -1.
     */
    public long getMinSeq() {
        long rangeMinSeq = holes.getMinSeq();
        long messageMinSeq = uniqueMessages != null && !uniqueMessages.isEmpty()
                ? ((ChatMessage) StringUtils2.getFromEnd(uniqueMessages, -1)).getSeq() : -1;
        if (rangeMinSeq > 0 && messageMinSeq > 0) {
            return Math.min(rangeMinSeq, messageMinSeq);
        }
        return Math.max(rangeMinSeq, messageMinSeq);
    }


    public void addMessage(ChatMessage msg) {
        store(msg, true, false);
    }

    public void removeMessage(ChatMessage message) {
        removeEquivalent(message, true);
    }

    /**
     * Skips messages whose status matches isCodeMinusOne and stores the rest without duplicate
     * removal.
     */
    public void addServerMessages(List<ChatMessage> msgs) {
        if (msgs == null || msgs.isEmpty()) {
            return;
        }
        for (int i = 0; i < msgs.size(); i++) {
            if (SignalConstants.isCodeMinusOne(msgs.get(i).getOutboundStatus())) {
                continue;
            }
            store(msgs.get(i), false, false);
        }
        rebuildLists();
    }

    public void removeMessages(List<ChatMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            removeEquivalent(messages.get(i), false);
        }
        rebuildLists();
    }

    public List<ChatMessage> getPendingMessages() {
        return pendingMessages;
    }

    /**
     * Stores, with duplicate removal, only messages whose sender and client seq are already in
     * keys; all others are dropped.
     */
    public void updateMessages(List<ChatMessage> msgs) {
        if (msgs == null || msgs.isEmpty()) {
            return;
        }
        for (int i = 0; i < msgs.size(); i++) {
            if (SignalConstants.isCodeMinusOne(msgs.get(i).getOutboundStatus())) {
                continue;
            }
            if (!keys.contains(senderKey(msgs.get(i)))) {
                continue;
            }
            store(msgs.get(i), false, true);
        }
        rebuildLists();
    }

    public SeqRange getPendingGap() {
        return pendingGap;
    }

    public boolean hasPendingGap() {
        return pendingGap != null;
    }

    public void clearPendingGap() {
        pendingGap = null;
    }

    /**
     * Clears without taking the map lock, and cursor, seqLimit and flushFlag keep their values.
     */
    public void clear() {
        messagesByKey.clear();
        keys.clear();
        holes.clear();
        uniqueMessages.clear();
        pendingMessages.clear();
        clearPendingGap();
    }


    /**
     * Locks on this object, not the map. Takes the larger of the first unique message's seq and
     * the highest hole seq, or -1 when both are missing.
     */
    public synchronized long getMaxSeq() {
        long seq = holes.getMaxSeq();
        List<ChatMessage> temp = new ArrayList<>(CollectionUtils.size(uniqueMessages));
        if (!CollectionUtils.isEmpty(uniqueMessages)) {
            temp.addAll(uniqueMessages);
        }
        if (CollectionUtils.isEmpty(temp) || temp.get(0) == null) {
            return Math.max(seq, -1);
        }
        return Math.max(seq, temp.get(0).getSeq());
    }

    public void addOrUpdate(ChatMessage message) {
        store(message, true, true);
    }

    interface EqualityChecker<T> {
        boolean equals(T first, T second);
    }

    /**
     * Ranges are sorted highest max first and merged where they overlap, so ranges[0] holds the
     * maximum and the last range the minimum.
     */
    static class HoleTracker {
        public List<SeqRange> ranges;

        public HoleTracker() {
            this.ranges = new ArrayList<>();
        }

        public boolean containsSeq(long seq) {
            if (ranges == null || ranges.isEmpty()) {
                return false;
            }
            for (int i = 0; i < ranges.size(); i++) {
                if (inRange(seq, ranges.get(i))) {
                    return true;
                }
            }
            return false;
        }

        public long getMinSeq() {
            if (ranges == null || ranges.isEmpty()) {
                return -1;
            }
            SeqRange range = (SeqRange) StringUtils2.getFromEnd(ranges, -1);
            return range != null ? range.getMinSeq() : -1;
        }

        public void add(SeqRange range) {
            if (range == null || !range.isValid()) {
                return;
            }
            if (ranges.isEmpty()) {
                ranges.add(range);
            } else {
                // Keep the ranges sorted newest first and merge the overlapping ones.
                ranges.add(range);
                Collections.sort(ranges, RANGE_COMPARATOR);

                List<SeqRange> tempList = new ArrayList<>();
                long min = ranges.get(0).getMinSeq();
                long max = ranges.get(0).getMaxSeq();

                // A range whose max reaches the span's min lowers that min; any other range closes
                // the span. For example, [20,25], [14,21] and [10,15] merge into [10,25], but
                // [20,25] and [10,19] stay apart.
                for (int i = 0; i < ranges.size(); i++) {
                    if (ranges.get(i).getMaxSeq() >= min) {
                        min = Math.min(min, ranges.get(i).getMinSeq());
                    } else {
                        tempList.add(new SeqRange(min, max));
                        min = ranges.get(i).getMinSeq();
                        max = ranges.get(i).getMaxSeq();
                    }
                }
                tempList.add(new SeqRange(min, max));
                ranges = tempList;
            }
        }

        /**
         * Removes only an equal range and never splits a merged one.
         */
        public void remove(SeqRange range) {
            if (ranges != null) {
                ranges.remove(range);
            }
        }

        public void clear() {
            if (ranges != null) {
                ranges.clear();
            }
        }

        public long getMaxSeq() {
            if (ranges == null || ranges.isEmpty()) {
                return -1;
            }
            SeqRange range = ranges.get(0);
            return range != null ? range.getMaxSeq() : -1;
        }

        // A seq right next to the range also counts as covered.
        public boolean inRange(long seq, SeqRange range) {
            // A range with a min of 0 or below is not widened downward: [7,8] covers 6 to 9, but
            // [0,3] covers 0 to 4.
            if (range.getMinSeq() > 0) {
                return seq >= range.getMinSeq() - 1 && seq <= range.getMaxSeq() + 1;
            }
            return seq >= range.getMinSeq() && seq <= range.getMaxSeq() + 1;
        }
    }
}
