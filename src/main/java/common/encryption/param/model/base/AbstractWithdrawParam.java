package common.encryption.param.model.base;

/**
 * A withdrawal: amount in fen and the xZuan it is paid from.
 */
public abstract class AbstractWithdrawParam extends BaseParam {
    public long fen;
    public long xZuan;

    public long getFen() {
        return fen;
    }

    public void setFen(long fen) {
        this.fen = fen;
    }

    public long getXZuan() {
        return xZuan;
    }

    public void setXZuan(long xZuan) {
        this.xZuan = xZuan;
    }
}
