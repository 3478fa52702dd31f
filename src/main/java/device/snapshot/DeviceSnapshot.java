/*
 * A plain data entity with public fen and provider fields; each getter returns its field
 * unchanged.
 */
package device.snapshot;

import app.sdk.model.data.entity.BaseEntity;

public class DeviceSnapshot extends BaseEntity {

    public long fen;

    public int provider;

    public long getFen() {
        return this.fen;
    }

    public int getProvider() {
        return this.provider;
    }
}
