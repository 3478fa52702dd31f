package app.media.proto;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface MediaMessages {

    /**
     * Hand-written nano message: field numbers 1 through 83 are assigned only in writeTo, and each
     * number is the wire contract, so numbers must never be reused or changed once data has been
     * persisted.
     */
    final class TaskRecord extends MessageNano {

        /**
         * The int constants in these annotations exist only at compile time (SOURCE retention) and
         * give names to values; nothing in writeTo checks that an int field holds one of them.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Kind {
            int UNSPECIFIED = 0;
            int FIRST_KIND = 1;
            int GLOBAL = 2;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface Phase {
            int UNKNOWN2 = 0;
            int PHASE_ONE = 1;
            int HD = 2;
            int FHD = 3;
            int PHASE_FOUR = 4;
            int PHASE_FIVE = 5;
            int FUHD = 6;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface Category {
            int UNKNOWN1 = 0;
            int IMAGE = 1;
            int SECONDARY = 2;
            int MUSIC = 3;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface Visibility {
            int NONE = 0;
            int PUBLIC = 1;
            int HIDDEN = 2;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface LifecycleState {
            int UNKNOWN3 = 0;
            int ACTIVE = 1;
            int INIT = 2;
            int FAIL = 3;
            int RESUME = 4;
        }

        public DeviceInfo auditInfo;
        public boolean active;
        public long createTime;
        public String meta;
        public String filePath;
        public String location;
        public Metric deviceInfo;
        public Origin origin;
        public Config2 config2;
        public String description;
        public String description2;
        public boolean cancelled;
        public int priority;
        public float ratio;
        public String title;
        public String taskId;
        public boolean cancelable;
        public boolean favorite;
        public boolean explicit;
        public boolean downloaded;
        public int batteryLevel;
        public Battery attributes;
        public Memory analytics;
        public CodecInfo phase;
        public Display2 display;
        public String activity;
        public int index;
        public ProtoMessages entry;
        public Footer footer;
        public int align;
        public boolean foreground;
        public String label;
        public Item[] events2;
        public int[] transition;
        public boolean isSampled;
        public String remark;
        public Settings config3;
        public boolean pinned;
        public NetworkInfo2 networkInfo;
        public String author;
        public String[] labels;
        public String hash;
        public String summary;
        public boolean hidden;
        public AudioChannel visibility;
        public AppInfo appInfo;
        public MediaType category;
        public int count;
        public LifecycleInfo lifecycleState;
        public Limits layout;
        public String category2;
        public ModeSpec[] kinds;
        public long totalBytes;
        public Event[] events;
        public Extra extra;
        public Process config;
        public String subtitle;
        public boolean locked;
        public int count2;
        public boolean archived;
        public boolean deleted;
        public String errorText;
        public int errorLevel;
        public String alias;
        public Owner channel;
        public Contact contact;
        public int batchSize;
        public int[] flags;
        public long durationMs;
        public int frameCount;
        public boolean deleted2;
        public String artworkUrl;
        public String artist;
        public String album;
        public Extras extras;
        public Crash context2;
        public String displayName;
        public boolean enabled;
        public Schema context;
        public boolean ready;
        public int group;
        public int count3;
        public int exitCode;

        // Fields still at their default value are not written.
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Every String field is dereferenced without a null check, so each must hold a
            // non-null value (at least "") before writeTo runs, or this throws
            // NullPointerException.
            if (!meta.equals("")) output.writeString(1, meta);
            if (createTime != 0L) output.writeInt64(2, createTime);
            if (!filePath.equals("")) output.writeString(3, filePath);
            if (!location.equals("")) output.writeString(4, location);
            if (deviceInfo != null) output.writeMessage(5, deviceInfo);
            if (origin != null) output.writeMessage(6, origin);
            if (config2 != null) output.writeMessage(7, config2);
            if (!description.equals("")) output.writeString(8, description);
            if (!description2.equals("")) output.writeString(9, description2);
            // Booleans are written only when true, so a reader cannot tell an explicit false from
            // an absent field; the same holds for every zero number and empty string below.
            if (cancelled) output.writeBool(10, cancelled);
            if (priority != 0) output.writeInt32(11, priority);
            // Compares raw bit patterns rather than using !=, so -0.0F (bits differ from 0.0F) is
            // still written, while NaN, which != would treat as unequal to itself, is handled by
            // its bits.
            if (Float.floatToIntBits(ratio) != Float.floatToIntBits(0F)) output.writeFloat(12, ratio);
            if (!title.equals("")) output.writeString(13, title);
            if (!taskId.equals("")) output.writeString(14, taskId);
            if (cancelable) output.writeBool(15, cancelable);
            if (favorite) output.writeBool(16, favorite);
            if (explicit) output.writeBool(17, explicit);
            if (downloaded) output.writeBool(18, downloaded);
            if (batteryLevel != 0) output.writeInt32(19, batteryLevel);
            if (attributes != null) output.writeMessage(20, attributes);
            if (analytics != null) output.writeMessage(21, analytics);
            if (phase != null) output.writeMessage(22, phase);
            if (display != null) output.writeMessage(23, display);
            if (!activity.equals("")) output.writeString(24, activity);
            if (index != 0) output.writeInt32(25, index);
            if (entry != null) output.writeMessage(26, entry);
            if (footer != null) output.writeMessage(27, footer);
            if (align != 0) output.writeInt32(28, align);
            if (foreground) output.writeBool(29, foreground);
            if (!label.equals("")) output.writeString(30, label);
            // Repeated message fields emit one field-31 entry per element in array order; null
            // elements are skipped silently, so a reader sees fewer entries than the array length.
            if (events2 != null && events2.length > 0) {
                for (Item item : events2) {
                    if (item != null) output.writeMessage(31, item);
                }
            }
            if (transition != null && transition.length > 0) {
                // Packed encoding is not used: each int is written as its own tag plus varint, and
                // every element is written, zeros included. Negative values take ten bytes each as
                // int32 varints.
                for (int value : transition) output.writeInt32(32, value);
            }
            if (isSampled) output.writeBool(33, isSampled);
            if (!remark.equals("")) output.writeString(34, remark);
            if (config3 != null) output.writeMessage(35, config3);
            // auditInfo is declared first among the fields yet is written as field 36, so field
            // numbers follow this method's order, not the declaration order.
            if (auditInfo != null) output.writeMessage(36, auditInfo);
            if (pinned) output.writeBool(37, pinned);
            if (networkInfo != null) output.writeMessage(38, networkInfo);
            if (!author.equals("")) output.writeString(39, author);
            // The loop variable shadows the label field written as field 30; only the array
            // element is used inside the loop.
            if (labels != null && labels.length > 0) {
                for (String label : labels) {
                    if (label != null) output.writeString(40, label);
                }
            }
            if (!hash.equals("")) output.writeString(41, hash);
            if (!summary.equals("")) output.writeString(42, summary);
            if (hidden) output.writeBool(43, hidden);
            if (visibility != null) output.writeMessage(44, visibility);
            if (appInfo != null) output.writeMessage(45, appInfo);
            if (category != null) output.writeMessage(46, category);
            if (count != 0) output.writeInt32(47, count);
            if (lifecycleState != null) output.writeMessage(48, lifecycleState);
            if (layout != null) output.writeMessage(49, layout);
            if (!category2.equals("")) output.writeString(50, category2);
            if (kinds != null && kinds.length > 0) {
                for (ModeSpec kind : kinds) {
                    if (kind != null) output.writeMessage(51, kind);
                }
            }
            // Written as uint64, unlike createTime and durationMs which use int64; both give the
            // same varint bytes for a given long, but readers must decode field 52 as unsigned.
            if (totalBytes != 0L) output.writeUInt64(52, totalBytes);
            if (events != null && events.length > 0) {
                for (Event event : events) {
                    if (event != null) output.writeMessage(53, event);
                }
            }
            if (extra != null) output.writeMessage(54, extra);
            if (config != null) output.writeMessage(55, config);
            if (!subtitle.equals("")) output.writeString(56, subtitle);
            if (locked) output.writeBool(57, locked);
            if (count2 != 0) output.writeInt32(58, count2);
            if (archived) output.writeBool(59, archived);
            if (deleted) output.writeBool(60, deleted);
            if (!errorText.equals("")) output.writeString(61, errorText);
            if (errorLevel != 0) output.writeInt32(62, errorLevel);
            if (!alias.equals("")) output.writeString(63, alias);
            if (channel != null) output.writeMessage(64, channel);
            if (contact != null) output.writeMessage(65, contact);
            if (batchSize != 0) output.writeInt32(66, batchSize);
            // active is written as field 67 although it is declared second; changing its number
            // here breaks readers of previously serialized records.
            if (active) output.writeBool(67, active);
            if (flags != null && flags.length > 0) {
                for (int flag : flags) output.writeInt32(68, flag);
            }
            if (durationMs != 0L) output.writeInt64(69, durationMs);
            if (frameCount != 0) output.writeInt32(70, frameCount);
            if (deleted2) output.writeBool(71, deleted2);
            if (!artworkUrl.equals("")) output.writeString(72, artworkUrl);
            if (!artist.equals("")) output.writeString(73, artist);
            if (!album.equals("")) output.writeString(74, album);
            if (extras != null) output.writeMessage(75, extras);
            if (context2 != null) output.writeMessage(76, context2);
            if (!displayName.equals("")) output.writeString(77, displayName);
            if (enabled) output.writeBool(78, enabled);
            if (context != null) output.writeMessage(79, context);
            if (ready) output.writeBool(80, ready);
            if (group != 0) output.writeInt32(81, group);
            if (count3 != 0) output.writeInt32(82, count3);
            if (exitCode != 0) output.writeInt32(83, exitCode);
        }
    }

}
