/*
 * Carries an integer type and a list of strings for a sub-business request.
 */
package i.u.h.h.model;

import java.util.Arrays;
import java.util.List;

public class StringListParams extends SubBizParams{
    public int mType;
    public List<String> stringList;

    public StringListParams(int type) {
        this.mType = type;
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the varargs array, so adding to or removing
     * from it later throws UnsupportedOperationException.
     */
    public void setStrings(String... strings) {
        this.stringList = Arrays.asList(strings);
    }

    public List<String> getStringList() {
        return stringList;
    }

    public int getType() {
        return mType;
    }

    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
    }
}
