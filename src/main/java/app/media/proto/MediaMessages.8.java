package app.media.proto;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface MediaMessages {

    final class TaskRecord extends MessageNano {
        public static volatile TaskRecord[] _emptyArray;
        public DeviceInfo deviceInfo;
        public boolean hidden;
        public NetworkInfo2 networkInfo;
        public String uiHint;
        public String[] flags;
        public String searchText;
        public int sequence;
        public boolean geofenced;
        public float progress;
        public MediaMessages.AudioChannel audioChannel;
        public AppInfo appInfo;
        public MediaMessages.TrackSpec trackSpec;
        public int count;
        public MediaMessages.SessionState sessionState;
        public Limits limits;
        public String description;
        public MediaMessages.ModeSpec[] modeSpecs;
        public long totalBytes;
        public Event[] events;
        public Extra extra;
        public Process process;
        public String categoryCode;
        public String extrasText;
        public boolean statsEnabled;
        public boolean highlighted;
        public int printCount;
        public boolean mediaSupported;
        public boolean mapped;
        public String trackInfo;
        public int trackValue;
        public String trackUsage;
        public Owner owner;
        public String activity;
        public Metric metric;
        public Contact contact;
        public int batchId;
        public long createTime;
        public Config config;
        public boolean submitted;
        public String urlPath;
        public int[] estimates;
        public String groupKey;
        public String alias;
        public long deletedTime;
        public String filePath;
        public boolean pinned;
        public int tier;
        public boolean started;
        public boolean autoDecrement;
        public boolean cancelable;
        public String deviceHint;
        public boolean favorite;
        public String upsellTrigger;
        public boolean explicit;
        public String resultType;
        public int durationSeconds;
        public int failureLimit;
        public Extras extras;
        public Battery battery;
        public Schema schema;
        public String meta;
        public Memory memory;
        public boolean stale;
        public MediaMessages.CodecInfo codecInfo;

        /**
         * These annotations have SOURCE retention, so they exist only for compile-time checking.
         * The int constants are all that survive at run time.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Kind {
            public static final int PRIMARY = 1;
            public static final int SECONDARY = 2;
            /**
             * Value 0 is the default for an int field, so an unset field reads as UNSPECIFIED, and
             * a value of 0 is never written to the wire.
             */
            public static final int UNSPECIFIED = 0;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface LifecycleState {
            public static final int CREATE = 1;
            public static final int FAIL = 3;
            public static final int INIT = 2;
            public static final int RESUME = 4;
            /**
             * Value 0 is the proto default, so this is what an unset field reads back as.
             */
            public static final int UNKNOWN3 = 0;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface Phase {
            public static final int PAUSE = 4;
            public static final int FINISH = 6;
            /**
             * Value 0 is the default and is omitted when serialized. The numbering is not in
             * declaration order, so rely on the values, not on their position.
             */
            public static final int UNKNOWN2 = 0;
            public static final int STOP = 5;
            public static final int PREPARE = 1;
            public static final int START = 2;
            public static final int RUN = 3;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface Category {
            public static final int MUSIC = 3;
            public static final int VIDEO = 1;
            public static final int PODCAST = 2;
            /**
             * Value 0 is the proto default, so an absent field decodes as this constant.
             */
            public static final int UNKNOWN1 = 0;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface Visibility {
            /**
             * NONE is 0, so it is also the value seen when the field is never set.
             */
            public static final int NONE = 0;
            public static final int PARTIAL = 1;
            public static final int FULL = 2;
        }
        public int throttle;
        public Origin origin;
        public Display2 display;
        public int manualProgress;
        public String fileName;
        public int groupIndex;
        public ProtoMessages messages;
        public Footer footer;
        public int priority;
        public String taskId;
        public String title;
        public int[] transition;
        public boolean processed;
        public String taskType;
        public Crash crash;
        public Item[] items;
        public boolean failed;
        public String extension;
        public Config2 secondaryConfig;

        /**
         * The constructor calls clear() so that string fields are never null and cachedSize starts
         * at -1. Without this, computeSerializedSize would fail on a new instance.
         */
        public TaskRecord() {
            clear();
        }

        /**
         * Lazily creates one shared zero-length array. The volatile field, together with the
         * second null check inside the lock, ensures only one instance is published, even when
         * several threads race on the first call. Callers must not depend on getting a fresh
         * array, since every call returns the same one.
         */
        public static TaskRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TaskRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Builds a new record and merges the bytes into it. Fields missing from data keep the
         * defaults set by clear(). Malformed input raises InvalidProtocolBufferNanoException
         * rather than returning a partial record.
         */
        public static TaskRecord parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TaskRecord(), data);
        }

        /**
         * Resets every field to its proto default and returns this, so calls can be chained.
         * String fields get "" rather than null, because computeSerializedSize calls equals() on
         * them directly, and a null string there would throw NullPointerException. Repeated fields
         * get shared empty arrays, so clearing allocates nothing. Message fields get null, which
         * means absent.
         */
        public TaskRecord clear() {
            meta = "";
            createTime = 0L;
            filePath = "";
            fileName = "";
            metric = null;
            origin = null;
            config = null;
            urlPath = "";
            alias = "";
            pinned = false;
            sequence = 0;
            progress = 0.0F;
            title = "";
            taskId = "";
            started = false;
            cancelable = false;
            favorite = false;
            explicit = false;
            durationSeconds = 0;
            battery = null;
            memory = null;
            codecInfo = null;
            display = null;
            activity = "";
            groupIndex = 0;
            messages = null;
            footer = null;
            priority = 0;
            processed = false;
            taskType = "";
            items = Item.emptyArray();
            transition = WireFormatNano.EMPTY_INT_ARRAY;
            failed = false;
            extension = "";
            secondaryConfig = null;
            deviceInfo = null;
            hidden = false;
            networkInfo = null;
            uiHint = "";
            flags = WireFormatNano.EMPTY_STRING_ARRAY;
            groupKey = "";
            searchText = "";
            geofenced = false;
            audioChannel = null;
            appInfo = null;
            trackSpec = null;
            count = 0;
            sessionState = null;
            limits = null;
            description = "";
            modeSpecs = MediaMessages.ModeSpec.emptyArray();
            totalBytes = 0L;
            events = Event.emptyArray();
            extra = null;
            process = null;
            extrasText = "";
            highlighted = false;
            printCount = 0;
            mediaSupported = false;
            mapped = false;
            trackInfo = "";
            trackValue = 0;
            trackUsage = "";
            owner = null;
            contact = null;
            batchId = 0;
            submitted = false;
            estimates = WireFormatNano.EMPTY_INT_ARRAY;
            deletedTime = 0L;
            tier = 0;
            autoDecrement = false;
            deviceHint = "";
            upsellTrigger = "";
            resultType = "";
            extras = null;
            crash = null;
            categoryCode = "";
            statsEnabled = false;
            schema = null;
            stale = false;
            failureLimit = 0;
            throttle = 0;
            manualProgress = 0;
            // -1 marks the cached serialized size as not yet computed, so the next size query
            // recomputes it. clear() must reset it, or a reused instance would report the size of
            // its old contents.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!meta.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, meta);
            }
            if (createTime != 0L) {
                // int64 zero is omitted. Negative values always take 10 bytes.
                size += CodedOutputByteBufferNano.computeInt64Size(2, createTime);
            }
            if (!filePath.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, filePath);
            }
            if (!fileName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, fileName);
            }
            if (metric != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, metric);
            }
            if (origin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, origin);
            }
            if (config != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, config);
            }
            if (!urlPath.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, urlPath);
            }
            if (!alias.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, alias);
            }
            if (pinned) {
                // A true bool always costs one tag byte plus one value byte for fields 1 to 15.
                // From field 16 upward, the tag costs two bytes.
                size += CodedOutputByteBufferNano.computeBoolSize(10, pinned);
            }
            if (sequence != 0) {
                // A negative int32 still costs 10 bytes, because it is sign-extended before varint
                // encoding.
                size += CodedOutputByteBufferNano.computeInt32Size(11, sequence);
            }
            // Comparing raw bits rather than values means -0.0f is still written, because its bits
            // differ from +0.0f, and a NaN is written as well. A plain != test would drop -0.0f on
            // the wire.
            if (Float.floatToIntBits(progress) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(12, progress);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, title);
            }
            if (!taskId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, taskId);
            }
            if (started) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, started);
            }
            if (cancelable) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, cancelable);
            }
            if (favorite) {
                size += CodedOutputByteBufferNano.computeBoolSize(17, favorite);
            }
            if (explicit) {
                size += CodedOutputByteBufferNano.computeBoolSize(18, explicit);
            }
            if (durationSeconds != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(19, durationSeconds);
            }
            if (battery != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(20, battery);
            }
            if (memory != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, memory);
            }
            if (codecInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(22, codecInfo);
            }
            if (display != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(23, display);
            }
            if (!activity.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(24, activity);
            }
            if (groupIndex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(25, groupIndex);
            }
            if (messages != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(26, messages);
            }
            if (footer != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(27, footer);
            }
            if (priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(28, priority);
            }
            if (processed) {
                size += CodedOutputByteBufferNano.computeBoolSize(29, processed);
            }
            if (!taskType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(30, taskType);
            }
            // Repeated message fields may be null or may contain null slots. Both are tolerated,
            // and null elements are skipped without adding a tag. Each element carries its own tag
            // plus a length prefix, so the sizes add up per element.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Item element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(31, element);
                    }
                }
            }
            // Unpacked repeated int32 (field 32): two tag bytes per element.
            if (transition != null && transition.length > 0) {
                int dataSize = 0;
                // Each element is sized on its own, with no per-element null check, since int[]
                // cannot hold nulls. A negative int32 is sign-extended to 64 bits and costs 10
                // bytes, so -1 here adds 10 + 2 bytes.
                for (int i = 0; i < transition.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(transition[i]);
                }
                size += dataSize;
                // Only the array length counts toward the tags, not distinct values. Duplicate
                // entries are each written with their own tag.
                size += 2 * transition.length;
            }
            if (failed) {
                size += CodedOutputByteBufferNano.computeBoolSize(33, failed);
            }
            if (!extension.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(34, extension);
            }
            if (secondaryConfig != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(35, secondaryConfig);
            }
            if (deviceInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(36, deviceInfo);
            }
            if (hidden) {
                size += CodedOutputByteBufferNano.computeBoolSize(37, hidden);
            }
            if (networkInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(38, networkInfo);
            }
            if (!uiHint.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(39, uiHint);
            }
            // Repeated string (field 40): null entries are skipped.
            if (flags != null && flags.length > 0) {
                int dataSize = 0;
                int dataCount = 0;
                for (int i = 0; i < flags.length; i++) {
                    String element = flags[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 2 * dataCount;
            }
            if (!groupKey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(41, groupKey);
            }
            if (!searchText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(42, searchText);
            }
            if (geofenced) {
                size += CodedOutputByteBufferNano.computeBoolSize(43, geofenced);
            }
            if (audioChannel != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(44, audioChannel);
            }
            if (appInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(45, appInfo);
            }
            if (trackSpec != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(46, trackSpec);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(47, count);
            }
            if (sessionState != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(48, sessionState);
            }
            if (limits != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(49, limits);
            }
            if (!description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(50, description);
            }
            // Same rule as items: null modeSpecs entries contribute nothing, and each non-null one
            // is a separately tagged, length-delimited message.
            if (modeSpecs != null && modeSpecs.length > 0) {
                for (int i = 0; i < modeSpecs.length; i++) {
                    MediaMessages.ModeSpec element = modeSpecs[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(51, element);
                    }
                }
            }
            if (totalBytes != 0L) {
                // This is sized as uint64, so a negative totalBytes is treated as a huge unsigned
                // value and takes 10 bytes. The check against 0L still omits only an exact zero.
                size += CodedOutputByteBufferNano.computeUInt64Size(52, totalBytes);
            }
            // Same rule for events: null slots are skipped and each present element is sized with
            // tag 53.
            if (events != null && events.length > 0) {
                for (int i = 0; i < events.length; i++) {
                    Event element = events[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(53, element);
                    }
                }
            }
            if (extra != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(54, extra);
            }
            if (process != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(55, process);
            }
            if (!extrasText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(56, extrasText);
            }
            if (highlighted) {
                size += CodedOutputByteBufferNano.computeBoolSize(57, highlighted);
            }
            if (printCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(58, printCount);
            }
            if (mediaSupported) {
                size += CodedOutputByteBufferNano.computeBoolSize(59, mediaSupported);
            }
            if (mapped) {
                size += CodedOutputByteBufferNano.computeBoolSize(60, mapped);
            }
            if (!trackInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(61, trackInfo);
            }
            if (trackValue != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(62, trackValue);
            }
            if (!trackUsage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(63, trackUsage);
            }
            if (owner != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(64, owner);
            }
            if (contact != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(65, contact);
            }
            if (batchId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(66, batchId);
            }
            if (submitted) {
                size += CodedOutputByteBufferNano.computeBoolSize(67, submitted);
            }
            // Unpacked repeated int32 (field 68): two tag bytes per element.
            if (estimates != null && estimates.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < estimates.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(estimates[i]);
                }
                size += dataSize;
                size += 2 * estimates.length;
            }
            if (deletedTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(69, deletedTime);
            }
            if (tier != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(70, tier);
            }
            if (autoDecrement) {
                size += CodedOutputByteBufferNano.computeBoolSize(71, autoDecrement);
            }
            if (!deviceHint.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(72, deviceHint);
            }
            if (!upsellTrigger.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(73, upsellTrigger);
            }
            if (!resultType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(74, resultType);
            }
            if (extras != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(75, extras);
            }
            if (crash != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(76, crash);
            }
            if (!categoryCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(77, categoryCode);
            }
            if (statsEnabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(78, statsEnabled);
            }
            if (schema != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(79, schema);
            }
            if (stale) {
                size += CodedOutputByteBufferNano.computeBoolSize(80, stale);
            }
            if (failureLimit != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(81, failureLimit);
            }
            if (throttle != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(82, throttle);
            }
            if (manualProgress != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(83, manualProgress);
            }
            return size;
        }
    }
}
