package app.media.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import i.d.d.a.NanoArrays;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface MediaMessages {

    /**
     * Hand-written nano parser. Each case reads one wire tag into one field, and several fields
     * are restricted to fixed enum ranges.
     */
    final class TaskRecord extends MessageNano {
        public String meta;

        public long createTime;

        /**
         * SOURCE retention, so these constants exist only at compile time. Nothing at runtime
         * checks values against them.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface TaskCategory {
            int ARCHIVE = 4;
            int UNKNOWN = 0;
            int DOCUMENT = 1;
            int IMAGE = 2;
            int TEXT = 3;
            int OTHER = 5;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface Category {
            int MUSIC = 3;
            int IMAGE = 1;
            int SECONDARY = 2;
            int UNKNOWN1 = 0;
        }

        public String filePath;

        public String activity;

        public String location;

        public int category;

        public Metric metric;

        public Origin origin;

        public Config config2;

        public String description;

        public String description2;

        public boolean cancelled;

        public int priority;

        public float ratio;

        public Schema context;

        public String taskId;

        public String title;

        public boolean cancelable;

        public boolean favorite;

        public boolean explicit;

        public boolean downloaded;

        public int phase;

        public ProtoMessages entry;

        public Footer footer;

        public Display2 display;

        public Crash context2;

        public int exitCode;

        public String album;

        public String artist;

        public String artworkUrl;

        public int frameCount;

        public long durationMs;

        public boolean deleted;

        public String category2;

        public long totalBytes;

        public boolean pinned;

        public int group;

        public boolean enabled;

        public String displayName;

        public boolean active;

        public int batchSize;

        public Contact contact;

        public Owner channel;

        public String alias;

        public int mode;

        public String errorText;

        public boolean deleted2;

        public boolean archived;

        public int count3;

        public boolean sticky;

        public DeviceInfo auditInfo;

        public NetworkInfo2 networkInfo;

        public String author;

        public String[] labels;

        public String hash;

        public String summary;

        /**
         * Holds only values 0 to 9. Rejected input values are dropped, never stored.
         */
        public int[] transition;

        /**
         * Grows by appending on each merge, and is never cleared by parsing.
         */
        public Item[] items;

        public boolean isSampled;

        public String remark;

        public Config2 config3;

        public int alignment;

        public boolean hidden;

        public Visibility mVisibility;

        public AppInfo appInfo;

        public Action category3;

        public Layout layout;

        public Extension extension;

        public ModeSpec[] kinds;

        public Event[] events;

        public Extra extra;

        public Pem config;

        public String subtitle;

        public boolean locked;

        public int count2;

        public String note;

        public int errorLevel;

        public Battery attributes;

        public Memory analytics;

        public boolean ready;

        public Phase2 phase2;

        public Extras extras;

        /**
         * Holds only values 0 to 5.
         */
        public int[] flags;

        @Override
        public TaskRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Each tag is (fieldNumber << 3) | wireType. For example, 10 is field 1 as
            // length-delimited, 16 is field 2 as varint, and 101 is field 12 as fixed32. Any
            // change to a case value changes which field is read.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the end of the input or of the current limit. Parsing stops
                    // with whatever has been merged so far.
                    case 0:
                        return this;
                    case 10: {
                        // Scalar and string fields are last-one-wins when a tag occurs more than
                        // once.
                        this.meta = input.readString();
                        break;
                    }
                    case 16: {
                        // Signed int64 varint. Negative values take the full 10-byte encoding.
                        this.createTime = input.readInt64();
                        break;
                    }
                    case 26: {
                        this.filePath = input.readString();
                        break;
                    }
                    case 34: {
                        this.location = input.readString();
                        break;
                    }
                    case 42: {
                        // An existing sub-message is reused, so a repeated occurrence of the field
                        // merges into it instead of replacing it. The same pattern applies to
                        // every message field below.
                        if (this.metric == null) {
                            this.metric = new Metric();
                        }
                        input.readMessage(this.metric);
                        break;
                    }
                    case 50: {
                        if (this.origin == null) {
                            this.origin = new Origin();
                        }
                        input.readMessage(this.origin);
                        break;
                    }
                    case 58: {
                        if (this.config2 == null) {
                            this.config2 = new Config();
                        }
                        input.readMessage(this.config2);
                        break;
                    }
                    case 66: {
                        this.description = input.readString();
                        break;
                    }
                    case 74: {
                        // Repeated message field 31. New elements are appended to any already
                        // merged ones. For example, 2 existing items and 3 tagged occurrences give
                        // an array of 5, and new elements fill indices 2 to 4.
                        this.description2 = input.readString();
                        break;
                    }
                    case 80: {
                        this.cancelled = input.readBool();
                        break;
                    }
                    case 88: {
                        // Packed form of field 32 (wire type 2). The payload is a byte length
                        // followed by varints with no tags between them, so a limit is pushed to
                        // keep the reads inside this field.
                        this.priority = input.readInt32();
                        break;
                    }
                    // Wire type 5: a 4-byte little-endian float, not a varint.
                    case 101: {
                        this.ratio = input.readFloat();
                        break;
                    }
                    case 106: {
                        this.title = input.readString();
                        break;
                    }
                    case 114: {
                        this.taskId = input.readString();
                        break;
                    }
                    case 120: {
                        this.cancelable = input.readBool();
                        break;
                    }
                    case 128: {
                        this.favorite = input.readBool();
                        break;
                    }
                    case 136: {
                        this.explicit = input.readBool();
                        break;
                    }
                    case 144: {
                        this.downloaded = input.readBool();
                        break;
                    }
                    case 152: {
                        final int value = input.readInt32();
                        // Only 0 to 2 are accepted. Any other value leaves phase at its previous
                        // value and is not preserved.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.phase = value;
                                break;
                            default:
                                // Ignore unknown enum value.
                                break;
                        }
                        break;
                    }
                    case 162: {
                        if (this.attributes == null) {
                            this.attributes = new Battery();
                        }
                        input.readMessage(this.attributes);
                        break;
                    }
                    case 170: {
                        if (this.analytics == null) {
                            this.analytics = new Memory();
                        }
                        input.readMessage(this.analytics);
                        break;
                    }
                    case 178: {
                        if (this.phase2 == null) {
                            this.phase2 = new Phase2();
                        }
                        input.readMessage(this.phase2);
                        break;
                    }
                    case 186: {
                        if (this.display == null) {
                            this.display = new Display2();
                        }
                        input.readMessage(this.display);
                        break;
                    }
                    case 194: {
                        this.activity = input.readString();
                        break;
                    }
                    case 200: {
                        final int value = input.readInt32();
                        // Accepts 0 to 12. This is the same span as the SourceType constants, and
                        // other values leave category unchanged.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                                this.category = value;
                                break;
                            default:
                                // Ignore unknown enum value.
                                break;
                        }
                        break;
                    }
                    case 210: {
                        if (this.entry == null) {
                            this.entry = new ProtoMessages();
                        }
                        input.readMessage(this.entry);
                        break;
                    }
                    case 218: {
                        if (this.footer == null) {
                            this.footer = new Footer();
                        }
                        input.readMessage(this.footer);
                        break;
                    }
                    case 224: {
                        final int value = input.readInt32();
                        switch (value) {
                            // These case labels are compile-time constants from Alignment. Adding
                            // or renumbering a constant changes what is accepted here only if the
                            // label list is edited too.
                            case Alignment.UNKNOWN:
                            case Alignment.LEFT_RIGHT:
                            case Alignment.CENTER:
                                this.alignment = value;
                                break;
                            default:
                                // Ignore unknown enum value.
                                break;
                        }
                        break;
                    }
                    case 232: {
                        this.hidden = input.readBool();
                        break;
                    }
                    case 242: {
                        this.note = input.readString();
                        break;
                    }
                    case 250: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 250);
                        int i = this.items == null ? 0 : this.items.length;
                        // The loop stops one short of the end because the last element must not
                        // consume a following tag. The outer readTag needs to see that tag.
                        Item[] newArray = new Item[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        // Each step reads one element and the tag that follows it.
                        for (; i < newArray.length - 1; i = NanoArrays.readNext(input, newArray[i], i, 1)) {
                            newArray[i] = new Item();
                        }
                        // Last one without readTag.
                        newArray[i] = new Item();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    }
                    case 256: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 256);
                        int[] validValues = new int[arrayLength];
                        int validCount = 0;
                        for (int i = 0; i < arrayLength; i++) {
                            // The tag before the first element was already read by the outer loop.
                            // Each later element is preceded by its own tag, which has to be
                            // skipped before the value. No tag is read after the last element, so
                            // the outer readTag sees the next field.
                            if (i != 0) {
                                input.readTag();
                            }
                            final int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                    validValues[validCount++] = value;
                                    break;
                                default:
                                    // Ignore unknown enum value.
                                    break;
                            }
                        }
                        if (validCount != 0) {
                            int i = this.transition == null ? 0 : this.transition.length;
                            // The scratch array is reused only when it is full and nothing was
                            // parsed before. Otherwise it is copied down to validCount, so the
                            // field never holds trailing zeros in place of rejected values.
                            if (i == 0 && validCount == validValues.length) {
                                this.transition = validValues;
                            } else {
                                int[] newArray = new int[i + validCount];
                                if (i != 0) {
                                    System.arraycopy(this.transition, 0, newArray, 0, i);
                                }
                                System.arraycopy(validValues, 0, newArray, i, validCount);
                                this.transition = newArray;
                            }
                        }
                        break;
                    }
                    case 258: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // First pass to compute array length.
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // First pass only counts the accepted values (0 to 9) so the new array can
                        // be sized exactly. If none are accepted, the bytes have still been
                        // consumed, so there is no rewind and popLimit below still lines up.
                        while (input.getBytesUntilLimit() > 0) {
                            final int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                    arrayLength++;
                                    break;
                                default:
                                    // Ignore unknown enum value.
                            }
                        }
                        if (arrayLength != 0) {
                            // Rewinding to the start of the payload lets the second pass read the
                            // same varints again, this time storing them. For example, 3 existing
                            // values plus a payload of 1, 42, 4 gives an array of length 5 with 1
                            // and 4 appended.
                            input.rewindToPosition(startPos);
                            int i = this.transition == null ? 0 : this.transition.length;
                            int[] newArray = new int[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.transition, 0, newArray, 0, i);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                final int value = input.readInt32();
                                switch (value) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                        newArray[i++] = value;
                                        break;
                                    default:
                                        // Ignore unknown enum value.
                                }
                            }
                            this.transition = newArray;
                        }
                        // This must run on every path out of the packed block, or the outer limit
                        // stays shrunk and later fields would read as end of input.
                        input.popLimit(limit);
                        break;
                    }
                    case 264: {
                        this.isSampled = input.readBool();
                        break;
                    }
                    case 274: {
                        this.remark = input.readString();
                        break;
                    }
                    case 282: {
                        if (this.config3 == null) {
                            this.config3 = new Config2();
                        }
                        input.readMessage(this.config3);
                        break;
                    }
                    case 290: {
                        if (this.auditInfo == null) {
                            this.auditInfo = new DeviceInfo();
                        }
                        input.readMessage(this.auditInfo);
                        break;
                    }
                    case 296: {
                        this.sticky = input.readBool();
                        break;
                    }
                    case 306: {
                        if (this.networkInfo == null) {
                            this.networkInfo = new NetworkInfo2();
                        }
                        input.readMessage(this.networkInfo);
                        break;
                    }
                    case 314: {
                        // Unpacked form of field 68. Values outside 0 to 5 are dropped rather than
                        // kept as unknown fields, so re-serializing loses them.
                        this.author = input.readString();
                        break;
                    }
                    case 322: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 322);
                        int i = this.labels == null ? 0 : this.labels.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.labels, 0, newArray, 0, i);
                        }
                        // Every label except the last is followed by its repeated tag, which is
                        // consumed here. The final one is read after the loop so the next field's
                        // tag is left for the outer readTag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        this.labels = newArray;
                        break;
                    }
                    case 330: {
                        this.hash = input.readString();
                        break;
                    }
                    case 338: {
                        this.summary = input.readString();
                        break;
                    }
                    case 344: {
                        this.pinned = input.readBool();
                        break;
                    }
                    case 354: {
                        if (this.mVisibility == null) {
                            this.mVisibility = new Visibility();
                        }
                        input.readMessage(this.mVisibility);
                        break;
                    }
                    case 362: {
                        if (this.appInfo == null) {
                            this.appInfo = new AppInfo();
                        }
                        input.readMessage(this.appInfo);
                        break;
                    }
                    case 370: {
                        if (this.category3 == null) {
                            this.category3 = new Action();
                        }
                        input.readMessage(this.category3);
                        break;
                    }
                    case 376: {
                        final int value = input.readInt32();
                        // Accepts 0 to 2 only. Out-of-range values keep the previous mode.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.mode = value;
                                break;
                            default:
                                // Ignore unknown enum value.
                                break;
                        }
                        break;
                    }
                    case 386: {
                        if (this.extension == null) {
                            this.extension = new Extension();
                        }
                        input.readMessage(this.extension);
                        break;
                    }
                    case 394: {
                        if (this.layout == null) {
                            this.layout = new Layout();
                        }
                        input.readMessage(this.layout);
                        break;
                    }
                    case 402: {
                        this.category2 = input.readString();
                        break;
                    }
                    case 410: {
                        // Repeated message field 51. Appends to existing kinds, following the same
                        // last-element rule as items.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 410);
                        int i = this.kinds == null ? 0 : this.kinds.length;
                        ModeSpec[] newArray = new ModeSpec[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.kinds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i = NanoArrays.readNext(input, newArray[i], i, 1)) {
                            newArray[i] = new ModeSpec();
                        }
                        // Last one without readTag.
                        newArray[i] = new ModeSpec();
                        input.readMessage(newArray[i]);
                        this.kinds = newArray;
                        break;
                    }
                    case 416: {
                        // Read as unsigned 64-bit into a signed long, so values above
                        // Long.MAX_VALUE show up as negative.
                        this.totalBytes = input.readUInt64();
                        break;
                    }
                    case 426: {
                        // Repeated message field 53. Appends to existing events in the same way.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 426);
                        int i = this.events == null ? 0 : this.events.length;
                        Event[] newArray = new Event[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.events, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i = NanoArrays.readNext(input, newArray[i], i, 1)) {
                            newArray[i] = new Event();
                        }
                        // Last one without readTag.
                        newArray[i] = new Event();
                        input.readMessage(newArray[i]);
                        this.events = newArray;
                        break;
                    }
                    case 434: {
                        if (this.extra == null) {
                            this.extra = new Extra();
                        }
                        input.readMessage(this.extra);
                        break;
                    }
                    case 442: {
                        if (this.config == null) {
                            this.config = new Pem();
                        }
                        input.readMessage(this.config);
                        break;
                    }
                    case 450: {
                        this.subtitle = input.readString();
                        break;
                    }
                    case 456: {
                        this.locked = input.readBool();
                        break;
                    }
                    case 464: {
                        this.count2 = input.readInt32();
                        break;
                    }
                    case 472: {
                        this.archived = input.readBool();
                        break;
                    }
                    case 480: {
                        this.deleted = input.readBool();
                        break;
                    }
                    case 490: {
                        this.errorText = input.readString();
                        break;
                    }
                    case 496: {
                        this.errorLevel = input.readInt32();
                        break;
                    }
                    case 506: {
                        this.alias = input.readString();
                        break;
                    }
                    case 514: {
                        if (this.channel == null) {
                            this.channel = new Owner();
                        }
                        input.readMessage(this.channel);
                        break;
                    }
                    case 522: {
                        if (this.contact == null) {
                            this.contact = new Contact();
                        }
                        input.readMessage(this.contact);
                        break;
                    }
                    case 528: {
                        // Accepts 0 to 12. Out-of-range values keep the previous batchSize.
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                                this.batchSize = value;
                                break;
                            default:
                                // Ignore unknown enum value.
                                break;
                        }
                        break;
                    }
                    case 536: {
                        this.active = input.readBool();
                        break;
                    }
                    case 544: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 544);
                        int[] validValues = new int[arrayLength];
                        int validCount = 0;
                        for (int i = 0; i < arrayLength; i++) {
                            if (i != 0) {
                                input.readTag();
                            }
                            final int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    validValues[validCount++] = value;
                                    break;
                                default:
                                    // Ignore unknown enum value.
                                    break;
                            }
                        }
                        if (validCount != 0) {
                            int i = this.flags == null ? 0 : this.flags.length;
                            // Same rule as for transition: the scratch array is reused only when
                            // no earlier flags exist and every value was accepted.
                            if (i == 0 && validCount == validValues.length) {
                                this.flags = validValues;
                            } else {
                                int[] newArray = new int[i + validCount];
                                if (i != 0) {
                                    System.arraycopy(this.flags, 0, newArray, 0, i);
                                }
                                System.arraycopy(validValues, 0, newArray, i, validCount);
                                this.flags = newArray;
                            }
                        }
                        break;
                    }
                    case 546: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // First pass to compute array length.
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            final int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    arrayLength++;
                                    break;
                                default:
                                    // Ignore unknown enum value.
                            }
                        }
                        if (arrayLength != 0) {
                            input.rewindToPosition(startPos);
                            int i = this.flags == null ? 0 : this.flags.length;
                            int[] newArray = new int[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.flags, 0, newArray, 0, i);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                final int value = input.readInt32();
                                switch (value) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                        newArray[i++] = value;
                                        break;
                                    default:
                                        // Ignore unknown enum value.
                                }
                            }
                            this.flags = newArray;
                        }
                        input.popLimit(limit);
                        break;
                    }
                    case 552: {
                        this.durationMs = input.readInt64();
                        break;
                    }
                    case 560: {
                        final int value = input.readInt32();
                        switch (value) {
                            // Accepts 0 to 3 only. Other values keep the previous frameCount.
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.frameCount = value;
                                break;
                            default:
                                // Ignore unknown enum value.
                                break;
                        }
                        break;
                    }
                    case 568: {
                        this.deleted2 = input.readBool();
                        break;
                    }
                    case 578: {
                        this.artworkUrl = input.readString();
                        break;
                    }
                    case 586: {
                        this.artist = input.readString();
                        break;
                    }
                    case 594: {
                        this.album = input.readString();
                        break;
                    }
                    case 602: {
                        if (this.extras == null) {
                            this.extras = new Extras();
                        }
                        input.readMessage(this.extras);
                        break;
                    }
                    case 610: {
                        if (this.context2 == null) {
                            this.context2 = new Crash();
                        }
                        input.readMessage(this.context2);
                        break;
                    }
                    case 618: {
                        this.displayName = input.readString();
                        break;
                    }
                    case 624: {
                        this.enabled = input.readBool();
                        break;
                    }
                    case 634: {
                        if (this.context == null) {
                            this.context = new Schema();
                        }
                        input.readMessage(this.context);
                        break;
                    }
                    case 640: {
                        this.ready = input.readBool();
                        break;
                    }
                    case 648: {
                        final int value = input.readInt32();
                        switch (value) {
                            // Accepts 0 to 6 only.
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.group = value;
                                break;
                            default:
                                // Ignore unknown enum value.
                                break;
                        }
                        break;
                    }
                    case 656: {
                        final int value = input.readInt32();
                        switch (value) {
                            // Accepts 0 to 4 only.
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.count3 = value;
                                break;
                            default:
                                // Ignore unknown enum value.
                                break;
                        }
                        break;
                    }
                    case 664: {
                        final int value = input.readInt32();
                        switch (value) {
                            // Accepts 0 to 2 only.
                            case 0:
                            case 1:
                            case 2:
                                this.exitCode = value;
                                break;
                            default:
                                // Ignore unknown enum value.
                                break;
                        }
                        break;
                    }
                    default: {
                        // Unknown fields are skipped. A false result means an end-group tag was
                        // hit, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Starts from a fresh instance, so no earlier state is merged. This reads until tag 0 or
         * an end-group tag.
         */
        public static TaskRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TaskRecord().mergeFrom(input);
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface ModeKind {
            int PRIMARY = 1;
            int SECONDARY = 2;
            int UNSPECIFIED = 0;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface LoadState {
            int START = 1;
            int FAIL = 3;
            int INIT = 2;
            int RESUME = 4;
            int UNKNOWN3 = 0;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface Animation {
            int SCREEN_OPEN = 4;
            int SCREEN_SWITCH = 6;
            int UNKNOWN2 = 0;
            int SCREEN_CLOSE = 5;
            int CONTENT_APPEAR = 1;
            int CONTENT_DISAPPEAR = 2;
            int CONTENT_MOVE = 3;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface AudioChannel {
            int NONE = 0;
            int STEREO = 1;
            int MONO = 2;
        }
    }

    /**
     * SOURCE retention: a compile-time-only set of int values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OsType {
        int UNKNOWN = 0;
        int IOS = 1;
        int ANDROID = 2;
    }

    /**
     * The values 0 to 9 match the range accepted for the transition field.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TransitionType {
        int NONE = 0;
        int FADE = 1;
        int SLIDE_LEFT = 2;
        int SLIDE_RIGHT = 3;
        int SLIDE_UP = 4;
        int SLIDE_DOWN = 5;
        int ZOOM_IN = 6;
        int ZOOM_OUT = 7;
        int ROTATE = 8;
        int FLIP = 9;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType {
        int ALBUM = 4;
        int DEFAULT = 6;
        int SEARCH = 5;
        int LOCAL = 3;
        int HISTORY = 7;
        int FAVORITE = 8;
        int RECOMMEND = 9;
        int SHARE = 10;
        int TAG = 2;
        int TEMPLATE = 11;
        int UNKNOWN1 = 0;
        int DRAFT = 12;
        int ONLINE = 1;
    }

    /**
     * Used directly as case labels when parsing alignment.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Alignment {
        int LEFT_RIGHT = 1;
        int UNKNOWN = 0;
        int CENTER = 2;
    }
}
