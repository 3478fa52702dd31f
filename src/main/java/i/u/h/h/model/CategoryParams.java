/*
 * Holds a category number and a separate type for a sub-business request; both are public and
 * mutable.
 */
package i.u.h.h.model;

public class CategoryParams extends SubBizParams {
    public int category = CATEGORY_UNKNOWN;
    /**
     * type stays -999 until setType is called, because the constructor sets only category.
     */
    public int type = -999;

    public static final int CATEGORY_UNKNOWN = -1;
    public static final int CATEGORY_FIRST = 1;
    public static final int CATEGORY_SECOND = 2;

    public CategoryParams(int category) {
        this.category = category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getCategory() {
        return category;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
