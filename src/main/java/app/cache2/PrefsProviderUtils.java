package app.cache2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PrefsProviderUtils {
    public static final String TYPE_INTEGER = "integer";
    public static final String TYPE_LONG = "long";
    public static final String TYPE_FLOAT = "float";
    public static final String TYPE_STRING = "string";
    public static final String TYPE_BOOLEAN = "boolean";
    /**
     * Sent as a type or value to mean delete; a real string equal to the marker is stored as a
     * delete too.
     */
    public static final String DELETE_MARKER = "-[[delete]]-";
    public static final String[] COLUMNS = {"key", "type", "value"};

    /**
     * Parse failures in the numeric cases throw NumberFormatException; an unknown type gives null.
     */
    private Object parseValue(String type, String v) {
        switch (type) {
            case TYPE_BOOLEAN:
                return Boolean.parseBoolean(v);
            case TYPE_INTEGER:
                return Integer.parseInt(v);
            case TYPE_FLOAT:
                return Float.parseFloat(v);
            case TYPE_LONG:
                return Long.parseLong(v);
            case TYPE_STRING:
                if (DELETE_MARKER.equals(v)) return null;
                return v;
            default:
                return null;
        }
    }

    /**
     * null and unsupported types map to DELETE_MARKER, so they are sent as deletions.
     */
    private String typeOf(Object v) {
        if (v == null) return DELETE_MARKER;
        if (v instanceof Integer) {
            return TYPE_INTEGER;
        } else if (v instanceof Long) {
            return TYPE_LONG;
        } else if (v instanceof Float) {
            return TYPE_FLOAT;
        } else if (v instanceof Boolean) {
            return TYPE_BOOLEAN;
        } else if (v instanceof String) {
            if (DELETE_MARKER.equals(v)) return DELETE_MARKER;
            return TYPE_STRING;
        } else {
            return DELETE_MARKER;
        }
    }

    private String valueToString(Object v) {
        if (v == null) return DELETE_MARKER;
        return String.valueOf(v);
    }

    public Cursor toCursor(Map<String, ?> data) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS, data.size());
        for (Map.Entry<String, ?> e : data.entrySet()) {
            String key = e.getKey();
            Object v = e.getValue();
            String type = typeOf(v);
            String vs = valueToString(v);
            MatrixCursor.RowBuilder row = cursor.newRow();
            row.add(key)
                    .add(type)
                    .add(vs);
        }
        return cursor;
    }

    public ContentValues toContentValues(Map<String, Object> data) {
        ContentValues values = new ContentValues(data.size());
        for (Map.Entry<String, Object> e : data.entrySet()) {
            putValue(values, e.getKey(), e.getValue());
        }
        return values;
    }

    /**
     * 从 Uri 解析 Record，失败返回 null
     */
    public Record parseUri(Uri uri) {
        if (uri == null) return null;
        Record r = new Record();
        if (fillRecord(uri, r)) {
            return r;
        }
        return null;
    }

    /**
     * 构建携带 key、类型和值的 Uri，值过长时不带值
     */
    public Uri buildUri(Uri base, String key, Object v) {
        try {
            String vs = valueToString(v);
            // A value longer than 1000 chars is left out of the path, and the receiver gets a
            // record with a null value.
            if (vs != null && vs.length() > 1000) {
                return base.buildUpon()
                    .appendPath(key)
                    .appendPath(typeOf(v))
                    .build();
            }
            return base.buildUpon()
                    .appendPath(key)
                    .appendPath(typeOf(v))
                    .appendPath(vs)
                    .build();
        } catch (Throwable ignored) {
            return base.buildUpon()
                    .appendPath(key)
                    .appendPath(typeOf(v))
                    .build();
        }
    }

    /**
     * 从 Uri 填充 Record 对象
     */
    public boolean fillRecord(Uri uri, Record r) {
        if (uri == null || r == null) return false;
        List<String> segments = uri.getPathSegments();
        // Segment 0 is ignored; 1 is the key, 2 the type, and 3 the optional value, e.g.
        // /x/k/integer/5 gives key k and 5.
        if (segments.size() == 4 || segments.size() == 3) {} else return false;
        r.key = segments.get(1);
        r.type = segments.get(2);
        if (segments.size() == 4) {
            r.value = parseValue(r.type, segments.get(3));
        }
        return true;
    }

    /**
     * 搜索 Cursor 中的 key 对应的 Value 返回
     */
    @SuppressWarnings("ConstantConditions")
    public Object findValue(Cursor cursor, String key) {
        if (cursor == null) return null;
        while (cursor.moveToNext()) {
            String k = cursor.getString(0);
            if (k.equals(key)) {
                // Returns the first row whose key matches; the cursor is left after that row and
                // not closed.
                return parseValue(cursor.getString(1), cursor.getString(2));
            }
        }
        return null;
    }

    /**
     * 将 Cursor 读取到 data 中
     */
    @SuppressWarnings("ConstantConditions")
    public void readCursor(Cursor cursor, Map<String, Object> data) {
        if (cursor == null || data == null) return;
        while (cursor.moveToNext()) {
            String k = cursor.getString(0);
            String t = cursor.getString(1);
            Object v = parseValue(t, cursor.getString(2));
            // A row typed as delete removes the key, whatever its value column holds.
            if (DELETE_MARKER.equals(t)) {
                data.remove(k);
            } else {
                data.put(k, v);
            }
        }
    }

    public List<Record> fromContentValues(ContentValues values) {
        List<Record> records = new ArrayList<>();
        if (values == null || values.size() == 0) {
            return records;
        }
        Set<String> keys = values.keySet();
        for (String key : keys) {
            Object v = values.get(key);
            Record r = new Record();
            r.key = key;
            r.type = typeOf(v);
            r.value = v;
            records.add(r);
        }
        return records;
    }

    /**
     * Same mapping as typeOf: null, the marker string and unsupported types are all written as
     * DELETE_MARKER.
     */
    private void putValue(ContentValues values, String key, Object v) {
        if (v == null) {
            values.put(key, DELETE_MARKER);
        } else if (v instanceof Integer) {
            values.put(key, (Integer) v);
        } else if (v instanceof Float) {
            values.put(key, (Float) v);
        } else if (v instanceof Long) {
            values.put(key, (Long) v);
        } else if (v instanceof Boolean) {
            values.put(key, (Boolean) v);
        } else if (v instanceof String) {
            if (DELETE_MARKER.equals(v)) {
                values.put(key, DELETE_MARKER);
            } else {
                values.put(key, (String) v);
            }
        } else {
            values.put(key, DELETE_MARKER);
        }
    }

    /**
     * 记录数据结构
     */
    public static class Record {
        public String key;
        public String type;
        public Object value;

        public boolean isDelete() {
            return PrefsProviderUtils.DELETE_MARKER.equals(type);
        }
    }
}
