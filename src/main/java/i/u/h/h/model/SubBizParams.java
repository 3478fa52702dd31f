/*
 * Base for request parameters that name a sub-business; setSubBiz returns this, so it can be
 * chained after a constructor.
 */
package i.u.h.h.model;

/**
 * 子业务类型参数基类
 *
 */

public abstract class SubBizParams {
    public String subBiz;

    public String getSubBiz() {
        return subBiz;
    }

    public SubBizParams setSubBiz(String subBiz) {
        this.subBiz = subBiz;
        return this;
    }
}
