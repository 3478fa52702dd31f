/*
 * Describes an insert, update or delete event for a sub-business, with optional payloads: a set of
 * integer and string pairs, a count per pair, and the affected messages. The event type is fixed
 * at construction. The isInsert, isUpdate and isDelete checks compare it with the constants, which
 * use the same values as those in TableChangeData.
 */
package i.u.h.h.model;

import android.util.Pair;

import app.message.model.ChatMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class EventParams extends SubBizParams {
    public static final int EVENT_TYPE_INSERT = 1;
    public static final int EVENT_TYPE_UPDATE = 2;
    public static final int EVENT_TYPE_DELETE = 3;
    /**
     * The three payloads start null and stay null unless their setter is called, so readers must
     * check for null.
     */
    public HashSet<Pair<Integer, String>> pairSet = null;
    public List<ChatMessage> messageList = null;
    public HashMap<Pair<Integer, String>, Integer> pairCountMap = null;
    public int eventType;

    public EventParams(int eventType) {
        this.eventType = eventType;
    }

    public List<ChatMessage> getMessageList() {
        return messageList;
    }

    public HashSet<Pair<Integer, String>> getPairSet() {
        return pairSet;
    }

    public HashMap<Pair<Integer, String>, Integer> getPairCountMap() {
        return pairCountMap;
    }

    public boolean isDelete() {
        return EVENT_TYPE_DELETE == eventType;
    }

    public boolean isInsert() {
        return EVENT_TYPE_INSERT == eventType;
    }

    public boolean isUpdate() {
        return EVENT_TYPE_UPDATE == eventType;
    }

    public void setPairSet(HashSet<Pair<Integer, String>> pairSet) {
        this.pairSet = pairSet;
    }

    public int getEventType() {
        return eventType;
    }

    public void setPairCountMap(HashMap<Pair<Integer, String>, Integer> pairCountMap) {
        this.pairCountMap = pairCountMap;
    }

    public void setMessageList(List<ChatMessage> messageList) {
        this.messageList = messageList;
    }
}
