/*
 * Describes changes to one database table, grouped by event type: for each of insert, update and
 * delete it can hold a list of original rows and a list of change items. Setters replace the list
 * for an event type, and each getter returns null when nothing was set for that type.
 */
package i.u.h.h.model;

import java.util.HashMap;
import java.util.List;

/**
 * 表数据变化内容描述
 *
 * @param <T> 原始表数据类型
 * @param <S> 表变化内容列表项类型
 */
public class TableChangeData<T, S> {
    public static final int EVENT_TYPE_INSERT = 1;
    public static final int EVENT_TYPE_UPDATE = 2;
    public static final int EVENT_TYPE_DELETE = 3;

    /**
     * Keyed by the EVENT_TYPE constants, so setChangedDataList(1, list) makes
     * getInsertChangedDataList return that list.
     */
    public final HashMap<Integer, List<S>> changedDataListMap = new HashMap<>();
    /**
     * Only the delete entry has a typed getter; insert and update row lists can be stored but must
     * be read from the map directly.
     */
    public final HashMap<Integer, List<T>> dataListMap = new HashMap<>();
    public String tableName;
    public String dbName;

    public TableChangeData(String tableName, String dbName) {
        this.tableName = tableName;
        this.dbName = dbName;
    }

    private List<S> getChangedDataList(int eventType) {
        return changedDataListMap.get(eventType);
    }

    public List<T> getDeleteDataList() {
        return dataListMap.get(TableChangeData.EVENT_TYPE_DELETE);
    }

    public String getDbName() {
        return dbName;
    }

    public List<S> getDeleteChangedDataList() {
        return getChangedDataList(TableChangeData.EVENT_TYPE_DELETE);
    }

    public List<S> getInsertChangedDataList() {
        return getChangedDataList(TableChangeData.EVENT_TYPE_INSERT);
    }

    public String mSubBiz;

    public String getSubBiz() {
        return mSubBiz;
    }

    public String getTableName() {
        return tableName;
    }

    public List<S> getUpdateChangedDataList() {
        return getChangedDataList(TableChangeData.EVENT_TYPE_UPDATE);
    }

    public void setDataList(int eventType, List<T> dataList)
    {
        dataListMap.put(eventType, dataList);
    }

    public void setSubBiz(String subBiz) {
        this.mSubBiz = subBiz;
    }

    public void setChangedDataList(int eventType, List<S> changedDataList)
    {
        changedDataListMap.put(eventType, changedDataList);
    }
}
