package i.u.h.h.parcel;


/**
 * One row of the key-value table (see KeyValueDao): a string value under a key, grouped by type.
 */
public class KeyValueEntity {

    private Long id;
    private String key;
    private String value;
    private int type;

    public KeyValueEntity() {
    }

    public KeyValueEntity(String key, String value, int type) {
        this(null, key, value, type);
    }

    public KeyValueEntity(Long id, String key, String value, int type) {
        this.id = id;
        this.key = key;
        this.value = value;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
