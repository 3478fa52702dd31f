package com.kwai.imsdk;


/**
 * Client settings of one conversation category: the category id, the main sub-business, and whether conversations are aggregated.
 */
public class KwaiClientConfig {

    private int categoryId;
    private String masterSubBiz;
    private boolean needAggregate;

    public KwaiClientConfig() {
    }

    public KwaiClientConfig(int categoryId, String masterSubBiz, boolean needAggregate) {
        this.categoryId = categoryId;
        this.masterSubBiz = masterSubBiz;
        this.needAggregate = needAggregate;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getMasterSubBiz() {
        return masterSubBiz;
    }

    public void setMasterSubBiz(String masterSubBiz) {
        this.masterSubBiz = masterSubBiz;
    }

    public boolean getNeedAggregate() {
        return needAggregate;
    }

    public void setNeedAggregate(boolean needAggregate) {
        this.needAggregate = needAggregate;
    }
}
