/*
 * A plain data entity holding four public fields, fen, provider, accessTime and threshold; each
 * getter returns its field unchanged and nothing here sets them.
 */
package app.sdk.model.data.entity.record;

import app.sdk.model.data.entity.BaseEntity;

public class DeviceRecord extends BaseEntity {

    public long fen;

    public int provider;

    public long accessTime;

    public int threshold;

    public long getAccessTime() {
        return this.accessTime;
    }

    public long getFen() {
        return this.fen;
    }

    public int getProvider() {
        return this.provider;
    }

    public int getThreshold() {
        return this.threshold;
    }
}
