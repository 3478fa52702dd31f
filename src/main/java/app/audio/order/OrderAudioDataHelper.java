/*
 * Wraps the order-play DAO in RxJava Singles that log at call time and subscribe on
 * Schedulers.ASYNC. It also builds the order-play record and the JSON body for order-list
 * requests. Each update call hands the passback string to the DAO along with the new value, while
 * findEntity passes a user id and passback and delete passes nothing. buildEntity fills a new
 * record from a play item. buildRequestParams reads sortType, sort and the comma-separated deleted
 * ids from such a record and, through removeDeletedId, drops the requested item from that stored
 * list.
 */
package app.audio.order;

import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.db.AppDatabase;

import app.CollectionUtils;
import app.db.migration.entity.OrderPlayInfoEntity;
import app.db.migration.entity.PlayInfoEntity;
import app.log2.SpaceShipLog;
import app.emotion.thread.Schedulers;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;

public class OrderAudioDataHelper {
    public static final String TAG = "OrderAudioDataHelper";

    /**
     * subscribeOn places the subscription, and any work the DAO's Single does on it, on
     * Schedulers.ASYNC; the log line runs on the caller's thread.
     */
    public static Single<OrderPlayInfoEntity> findEntity(String userId, String passback) {
        SpaceShipLog.d(TAG, "findEntity  " + passback);
        return AppDatabase.getInstance(KwaiApp.theApp).orderPlayDao()
                .getOrderPlayByUserAndPassback(userId, passback)
                .subscribeOn(Schedulers.ASYNC);
    }

    public static Single<Long> insert(OrderPlayInfoEntity entity) {
        SpaceShipLog.d(TAG, "insert  " + entity);
        return AppDatabase.getInstance(KwaiApp.theApp).orderPlayDao()
                .insertOrderPlay(entity)
                .subscribeOn(Schedulers.ASYNC);
    }

    /**
     * The argument order flips here: callers pass the passback first, but the DAO takes the item
     * id first.
     */
    public static Single<Integer> updateAnchorItemId(String passback, String itemId) {
        SpaceShipLog.d(TAG, "updateOrderListAnchorItemId  passback: " + passback+"\n itemId   "+itemId);
        return AppDatabase.getInstance(KwaiApp.theApp).orderPlayDao()
                .updateItemIdByPassback(itemId, passback)
                .subscribeOn(Schedulers.ASYNC);
    }

    /**
     * Like updateAnchorItemId, this reverses the arguments for the DAO, which takes the user id
     * first.
     */
    public static Single<Integer> updateUserId(String passback, String userId) {
        SpaceShipLog.d(TAG, "updateOrderListUserId  userId: " + userId);
        return AppDatabase.getInstance(KwaiApp.theApp).orderPlayDao()
                .updateUserIdByPassback(userId, passback)
                .subscribeOn(Schedulers.ASYNC);
    }

    /**
     * From here on the DAO calls take the passback first, the same order the callers use.
     */
    public static Single<Integer> updateSortTypeAndOrder(String passback, int sortType, int order) {
        SpaceShipLog.d(TAG, "updateSortType  passback: " + passback+" sortType   "+sortType);
        return AppDatabase.getInstance(KwaiApp.theApp).orderPlayDao()
                .updateSortTypeAndSortByPassback(passback, sortType, order)
                .subscribeOn(Schedulers.ASYNC);
    }

    public static Single<Integer> updateSort(String passback, int order) {
        SpaceShipLog.d(TAG, "updateSort  passback: " + passback+" sort   "+order);
        return AppDatabase.getInstance(KwaiApp.theApp).orderPlayDao()
                .updateSortByPassback(passback, order)
                .subscribeOn(Schedulers.ASYNC);
    }

    public static Single<Integer> updateSortType(String passback, int type) {
        SpaceShipLog.d(TAG, "updateSortType  passback: " + passback+" sortType   "+type);
        return AppDatabase.getInstance(KwaiApp.theApp).orderPlayDao()
                .updateSortTypeByPassback(passback, type)
                .subscribeOn(Schedulers.ASYNC);
    }

    public static Single<Integer> updateSourceType(String passback, int type) {
        SpaceShipLog.d(TAG, "updateSourceType  "+passback+"  "+type);
        return AppDatabase.getInstance(KwaiApp.theApp).orderPlayDao()
                .updateSourceByPassback(passback, type)
                .subscribeOn(Schedulers.ASYNC);
    }

    public static Single<Integer> delete() {
        SpaceShipLog.d(TAG, "delete  all");
        return AppDatabase.getInstance(KwaiApp.theApp).orderPlayDao()
                .delete()
                .subscribeOn(Schedulers.ASYNC);
    }

    public static Single<Integer> updateDeleteItems(String passback, String deletes) {
        SpaceShipLog.d(TAG, "updateDeleteItems  passback: " + passback+"\n deleteItems   "+deletes);
        return AppDatabase.getInstance(KwaiApp.theApp).orderPlayDao()
                .updateDeletedItemIdsByPassback(passback, deletes)
                .subscribeOn(Schedulers.ASYNC);
    }

    /**
     * The user id is read from KwaiApp.ME at call time. sort starts at 1, so a request built from
     * a fresh record sends asc false. A null or empty passback falls back to the item id; for
     * example, item 42 gives "recoItemId:42".
     */
    public static OrderPlayInfoEntity buildEntity(PlayInfoEntity info, int source) {
        OrderPlayInfoEntity entity = new OrderPlayInfoEntity();
        entity.itemId = info.itemId;
        entity.userId = KwaiApp.ME.userId;
        entity.passbackParam = info.passbackParam;
        entity.source = source;
        entity.sort = 1;
        if (TextUtils.isEmpty(entity.passbackParam)) {
            entity.passbackParam = "recoItemId:" + entity.itemId;
        }
        return entity;
    }

    /**
     * itemId comes from the argument, not from the record. deletedItemIds is always present and is
     * an empty array when nothing is stored. Calling this also edits entity.deletedItemIds in
     * place.
     */
    public static JsonObject buildRequestParams(OrderPlayInfoEntity entity,int action, String itemId) {
        JsonObject param = new JsonObject();
        param.addProperty("itemId", itemId);
        param.addProperty("action", Integer.valueOf(action));
        param.addProperty("sortType", Integer.valueOf(entity.sortType));
        param.addProperty("asc", entity.sort == 0);
        JsonArray array = new JsonArray();
        List<String> delete = new ArrayList<String>();
        // Any exception from the removal is swallowed, which leaves delete as the empty list, so
        // an empty array is sent.
        try {
            if (!TextUtils.isEmpty(entity.deletedItemIds)) {
                delete = removeDeletedId(entity, itemId);
            }
        } catch (Exception e) {

        }
        if (!CollectionUtils.isEmpty(delete)) {
            for (String i : delete) {
                array.add(i);
            }
        }
        param.add("deletedItemIds", array);
        return param;
    }

    /**
     * Removes itemId from the entity's stored deleted list before sending, so "a,b,c" with itemId
     * "b" becomes "a,c", and returns the ids left. This changes the entity itself; splitting drops
     * trailing empty parts, so "8,9," gives "8" and "9".
     */
    public static List<String> removeDeletedId(OrderPlayInfoEntity entity, String itemId) {
        String storedIds = entity.deletedItemIds;
        List<String> ids = Lists.newArrayList(storedIds.split(","));
        // removeAll drops every occurrence, so "b,a,b" with itemId "b" leaves only "a".
        ids.removeAll(Collections.singleton(itemId));
        // A stored trailing comma is kept only if some id remains: "8,9," minus "9" becomes "8,",
        // but "9," minus "9" becomes empty.
        entity.deletedItemIds = TextUtils.join(",", ids)
                + (storedIds.endsWith(",") && !ids.isEmpty() ? "," : "");
        return ids;
    }

    /**
     * Holds one static string shared by the whole process; any caller may reassign it.
     */
    public static class ItemDefaults {

        public static String itemId = "";
    }

}
