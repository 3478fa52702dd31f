/*
 * Holds one chat conversation's state in public mutable fields, filled by a constructor, by
 * setters, or by updateByContentValues from a ContentValues keyed by the COLUMN_ and KEY_ strings.
 * getImportance rebuilds importance from mute, unread count, draft and reminders on each call, so
 * any stored importance is overwritten when it is read. Online status lives in extraBytes as a
 * FlatBuffers RootTable: putOnlineStatus encodes a UserStatus into it and getOnlineStatus decodes
 * one back, both only for the key "online_status". The stored database message in lastContent is
 * turned into the model ChatMessage type by the converter field.
 */
package app.chat.sync;

import android.content.ContentValues;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.kwai.chat.components.utils.StringUtils;
import com.kwai.imsdk.UserStatus;

import com.google.flatbuffers.FlatBufferBuilder;

import app.helper.StringUtils2;
import app.im.dispatch.ConversationProvider;
import app.im.dispatch.MessageFactory;
import app.message.db.ReminderListJsonConverter;
import app.schema.Header;
import app.schema.RootTable;
import app.im.util.ConversationPrinter;
import app.im.model.Reminder;
import app.chat.session.util.CollectionUtils;
import app.chat.session.util.SessionSync;
import app.message.model.ChatMessage;

import java.nio.ByteBuffer;
import java.util.List;

public class Conversation implements ChatTarget {
    /**
     * Column names for ContentValues. updateByContentValues reads some of these same strings as
     * literals ("targetType", "target", "categoryId", "priority"), so changing a constant's value
     * does not change those lookups.
     */
    public static final String COLUMN_ACCOUNT_TYPE = "accountType";

    public static final String COLUMN_CATEGORY_ID = "categoryId";

    public static final String COLUMN_EXTRA = "extra";

    public static final String COLUMN_PRIORITY = "priority";

    public static final String COLUMN_STATUS = "status";

    public static final String COLUMN_SUB_BIZ = "subBiz";

    public static final String COLUMN_TARGET = "target";

    public static final String COLUMN_TARGET_TYPE = "targetType";

    /**
     * Values for the status field, which starts at STATUS_OFF (0) unless a constructor or setter
     * sets it.
     */
    public static final int STATUS_OFF = 0;

    public static final int STATUS_ON = 1;
    /**
     * Keys read by updateByContentValues. Several of them ("lastContent", "unreadCount",
     * "updatedTime", "mute") are read there as literals rather than through the constant.
     */
    public static final String KEY_DRAFT = "draft";

    public static final String KEY_IMPORTANCE = "importance";

    public static final String KEY_JUMP_CATEGORY_ID = "jumpCategoryId";

    public static final String KEY_LAST_CONTENT = "lastContent";

    public static final String KEY_MARK_UNREAD = "mark_unread";

    public static final String KEY_MUTE = "mute";

    public static final String KEY_RECEIVE_STATUS = "receive_status";

    public static final String KEY_REMINDER = "reminder";

    public static final String KEY_TARGET_READ_SEQ_ID = "targetReadSeqId";

    public static final String KEY_UNREAD_COUNT = "unreadCount";

    public static final String KEY_UPDATED_TIME = "updatedTime";
    /**
     * Each instance creates its own ConversationProvider. getContentModel uses it to turn the
     * database-level lastContent into the model ChatMessage.
     */
    public MessageFactory converter = new ConversationProvider();

    public int accountType;

    public int category;

    /**
     * Boxed, so it stays null for conversations built with the no-argument, two-argument or
     * three-argument constructor until setId runs.
     */
    public Long id;

    /**
     * Cache of the last getImportance result. setImportance and updateByContentValues can store a
     * value here, but the next getImportance call replaces it.
     */
    public int importance;

    public int priority;

    public int status = 0;

    public String target;

    public int unreadCount;

    public long updatedTime;

    public String subBiz;

    public int targetType;

    /**
     * May be null; updateByContentValues sets it to null when the "lastContent" value is empty.
     */
    public app.message.db.ChatMessage lastContent;

    public int jumpCategoryId;

    public String draft;

    public long targetReadSeqId;

    /**
     * getFirstReminder reads this list under lock. setReminders and updateByContentValues replace
     * the reference directly.
     */
    public List<Reminder> reminders;

    /**
     * Only the value 1 counts as muted for isMuted and getImportance. setMute accepts any int.
     */
    public int mute;

    /**
     * FlatBuffers bytes of a RootTable whose Header carries the online status. These bytes are
     * written by putOnlineStatus and parsed by getOnlineStatus.
     */
    public byte[] extraBytes;

    public int receiveStatus;

    public boolean markUnread = false;

    /**
     * The only code here that takes this lock is getFirstReminder.
     */
    public final Object lock = new Object();

    public Conversation() {
    }

    /**
     * Assigns every field from the matching argument. Lists and the byte array are stored as the
     * same references, not copied.
     */
    public Conversation(Long id, String subBiz, String target, int targetType, int unreadCount, long updatedTime, int priority, int category, app.message.db.ChatMessage lastContent, int accountType, int jumpCategoryId, String draft, long targetReadSeqId, List<Reminder> reminders, int importance, int mute, int status, byte[] extraBytes, int receiveStatus, boolean markUnread) {
        this.id = id;
        this.subBiz = subBiz;
        this.target = target;
        this.targetType = targetType;
        this.unreadCount = unreadCount;
        this.updatedTime = updatedTime;
        this.priority = priority;
        this.category = category;
        this.lastContent = lastContent;
        this.accountType = accountType;
        this.jumpCategoryId = jumpCategoryId;
        this.draft = draft;
        this.targetReadSeqId = targetReadSeqId;
        this.reminders = reminders;
        this.importance = importance;
        this.mute = mute;
        this.status = status;
        this.extraBytes = extraBytes;
        this.receiveStatus = receiveStatus;
        this.markUnread = markUnread;
    }

    /**
     * Leaves all other fields at their defaults: id is null, status is STATUS_OFF, markUnread is
     * false and lists are null.
     */
    public Conversation(String target, int targetType, int category) {
        this.target = target;
        this.targetType = targetType;
        this.category = category;
    }

    public Conversation(int targetType, String target) {
        this.target = target;
        this.targetType = targetType;
    }

    public void setDraft(String value) {
        draft = value;
    }

    public void setReminders(List<Reminder> value) {
        reminders = value;
    }

    public byte[] getExtraBytes() {
        return extraBytes;
    }

    /**
     * A null message, or one whose sent time is 1000 or less (for example 0), only causes a
     * call-stack print. The value is still stored either way.
     */
    public void setLastContent(app.message.db.ChatMessage value) {
        if (value == null || value.getSentTime() <= 1000L) {
            ConversationPrinter.printCallStack("setLastContent == null");
        }
        lastContent = value;
    }

    public String getDraft() {
        return draft;
    }

    public void setCategory(int value) {
        category = value;
    }

    public void setExtraBytes(byte[] value) {
        extraBytes = value;
    }

    public int getJumpCategoryId() {
        return jumpCategoryId;
    }

    public void setJumpCategoryId(int value) {
        jumpCategoryId = value;
    }

    public app.message.db.ChatMessage getLastContent() {
        return lastContent;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    /**
     * Converts whatever lastContent holds at call time, so it reflects the most recent
     * setLastContent or ContentValues update.
     */
    public ChatMessage getContentModel() {
        return converter.buildMessage(getLastContent());
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public void setMuted(boolean muted) {
        int muteFlag;
        if (muted) {
            muteFlag = 1;
        } else {
            muteFlag = 0;
        }
        this.mute = muteFlag;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public boolean isMarkUnread() {
        return this.markUnread;
    }

    public void setMarkUnread(boolean markUnread) {
        this.markUnread = markUnread;
    }

    public int getReceiveStatus() {
        return this.receiveStatus;
    }

    public int getMute() {
        return this.mute;
    }

    public int getAccountType() {
        return this.accountType;
    }

    @Override
    public int getCategory() {
        return this.category;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Resets importance to 0 first. When mute is 1 it returns 0 at once. Otherwise the running
     * value passes through the SessionSync helpers in order (unread count, then draft, then
     * reminders), and each result feeds the next.
     */
    public int getImportance() {
        this.importance = 0;
        if (1 != this.mute) {
            this.importance = SessionSync.addFlagIfNonZero(this.unreadCount, this.importance);
            this.importance = SessionSync.addFlagIfNotEmpty(this.draft, this.importance);
            this.importance = SessionSync.applyRelationFlags(this.reminders, this.importance);
        }
        return this.importance;
    }

    public int getPriority() {
        return this.priority;
    }

    @Deprecated
    public List<Reminder> getReminder() {
        return getReminders();
    }

    public List<Reminder> getReminders() {
        return this.reminders;
    }

    public int getStatus() {
        return this.status;
    }

    public String getSubBiz() {
        return this.subBiz;
    }

    @Override
    public String getTarget() {
        return this.target;
    }

    @Override
    public int getTargetType() {
        return this.targetType;
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }

    @Nullable
    public Reminder getFirstReminder() {
        // The first emptiness check is a quick exit without locking. It is repeated under the lock
        // before index 0 is read, so a list emptied in between by code holding the same lock
        // yields null instead of an index error.
        if (!CollectionUtils.isEmpty(this.reminders)) {
            synchronized (this.lock) {
                if (!CollectionUtils.isEmpty(this.reminders)) {
                    return this.reminders.get(0);
                }
            }
        }
        return null;
    }

    @Nullable
    public Object getOnlineStatus(String key) {
        byte[] bytes = this.extraBytes;
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        // The buffer is parsed before the key is checked, so a wrong key still pays for wrapping
        // and reading the root.
        RootTable rootTable = RootTable.fromBuffer(ByteBuffer.wrap(bytes));
        if (!"online_status".equals(key) || rootTable == null || rootTable.getHeader() == null) {
            return null;
        }
        return new UserStatus(rootTable.getHeader().getTitle(), rootTable.getHeader().getFirstStamp(), rootTable.getHeader().getSecondStamp(), rootTable.getHeader().type());
    }

    public long getTargetReadSeqId() {
        return this.targetReadSeqId;
    }

    public long getUpdatedTime() {
        return this.updatedTime;
    }

    public boolean isSpecialType() {
        // True only when targetType equals 6.
        return getTargetType() == 6;
    }

    public boolean isUnreadMarked() {
        return this.markUnread;
    }

    public boolean isMuted() {
        // Strict equality: after setMute(2) this returns false, and getImportance still computes
        // flags.
        return this.mute == 1;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubBiz(String subBiz) {
        this.subBiz = subBiz;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Applies only the keys present and leaves every other field unchanged. A null map does
     * nothing. A present key with a null or unconvertible numeric or boolean value makes the
     * unboxing call throw NullPointerException.
     */
    public void updateByContentValues(ContentValues contentValues) {
        if (contentValues != null) {
            if (contentValues.containsKey("targetType")) {
                this.targetType = contentValues.getAsInteger("targetType").intValue();
            }
            if (contentValues.containsKey("target")) {
                // A null target value is stored as a non-null string through getStringNotNull.
                this.target = StringUtils.getStringNotNull(contentValues.getAsString("target"));
            }
            if (contentValues.containsKey("unreadCount")) {
                this.unreadCount = contentValues.getAsInteger("unreadCount").intValue();
            }
            if (contentValues.containsKey("updatedTime")) {
                this.updatedTime = contentValues.getAsLong("updatedTime").longValue();
            }
            if (contentValues.containsKey("priority")) {
                this.priority = contentValues.getAsInteger("priority").intValue();
            }
            if (contentValues.containsKey("categoryId")) {
                // The "categoryId" key fills the category field.
                this.category = contentValues.getAsInteger("categoryId").intValue();
            }
            // Runs after targetType and target are applied, so a message built here uses the new
            // values when the same map also changes them. An empty value clears lastContent to
            // null.
            if (contentValues.containsKey("lastContent")) {
                String asString = contentValues.getAsString("lastContent");
                this.lastContent = StringUtils2.isEmpty(asString) ? null : new app.message.db.ChatMessage(asString, this.targetType, this.target);
            }
            if (contentValues.containsKey(COLUMN_ACCOUNT_TYPE)) {
                this.accountType = contentValues.getAsInteger(COLUMN_ACCOUNT_TYPE).intValue();
            }
            if (contentValues.containsKey(KEY_JUMP_CATEGORY_ID)) {
                this.jumpCategoryId = contentValues.getAsInteger(KEY_JUMP_CATEGORY_ID).intValue();
            }
            if (contentValues.containsKey(KEY_DRAFT)) {
                this.draft = contentValues.getAsString(KEY_DRAFT);
            }
            if (contentValues.containsKey(KEY_TARGET_READ_SEQ_ID)) {
                this.targetReadSeqId = contentValues.getAsLong(KEY_TARGET_READ_SEQ_ID).longValue();
            }
            if (contentValues.containsKey(KEY_REMINDER)) {
                // Parses the reminder string with a new ReminderListJsonConverter and replaces the
                // list reference.
                setReminders(new ReminderListJsonConverter().convertToEntityProperty(contentValues.getAsString(KEY_REMINDER)));
            }
            if (contentValues.containsKey("mute")) {
                setMute(contentValues.getAsInteger("mute").intValue());
            }
            if (contentValues.containsKey(KEY_MARK_UNREAD)) {
                setMarkUnread(contentValues.getAsBoolean(KEY_MARK_UNREAD).booleanValue());
            }
            if (contentValues.containsKey(KEY_RECEIVE_STATUS)) {
                setReceiveStatus(contentValues.getAsInteger(KEY_RECEIVE_STATUS).intValue());
            }
            // Stored here, but replaced by the next getImportance call.
            if (contentValues.containsKey(KEY_IMPORTANCE)) {
                setImportance(contentValues.getAsInteger(KEY_IMPORTANCE).intValue());
            }
        }
    }

    public void setTargetReadSeqId(long targetReadSeqId) {
        this.targetReadSeqId = targetReadSeqId;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

        /**
         * Does nothing unless the key is "online_status" and the value is a UserStatus. Otherwise
         * it replaces extraBytes entirely, discarding whatever was stored there before.
         */
        public void putOnlineStatus(String key, Object value) {
        if ("online_status".equals(key) && (value instanceof UserStatus)) {
            UserStatus userStatus = (UserStatus) value;
            FlatBufferBuilder protoWriter = new FlatBufferBuilder(0);
            // The user id string and the Header must be created before startRoot, because
            // FlatBuffers cannot build nested objects while a table is open. A null user id is
            // written as a non-null string.
            int createHeader = Header.createHeader(protoWriter, protoWriter.createString(StringUtils.getStringNotNull(userStatus.getUserId())), userStatus.getLastOfflineTime(), userStatus.getLastUpdateTime(), userStatus.getStatus());
            RootTable.startRoot(protoWriter);
            RootTable.addRootValue(protoWriter, createHeader);
            protoWriter.finish(RootTable.endRoot(protoWriter));
            // sizedByteArray copies out only the finished buffer bytes, not the builder's spare
            // capacity.
            this.extraBytes = protoWriter.sizedByteArray();
        }
    }

}
