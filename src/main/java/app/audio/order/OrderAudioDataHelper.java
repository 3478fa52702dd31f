package app.audio.order;

import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.db.AppDatabase;

import app.CollectionUtils;
import app.db.migration.entity.OrderPlayInfoEntity;
import app.db.migration.entity.PlayInfoEntity;
import app.log2.SpaceShipLog;
import app.thread.Schedulers;
import i.o.f.m_2;
import i.o.f.r_2;

import java.util.ArrayList;
import java.util.List;

import k.a.J_2;

public class OrderAudioDataHelper {
    public static final String TAG = "OrderAudioDataHelper";

    /**
     * Every query below runs on the ASYNC scheduler and only executes once subscribed.
     */
    public static J_2<OrderPlayInfoEntity> findEntity(String passback, String itemId) {
        SpaceShipLog.d(TAG, "findEntity  " + itemId);
        return AppDatabase.getInstance(KwaiApp.theApp).NM()
                .F(passback, itemId)
                .subscribeOn(Schedulers.ASYNC);
    }

    public static J_2<Long> insert(OrderPlayInfoEntity entity) {
        SpaceShipLog.d(TAG, "insert  " + entity);
        return AppDatabase.getInstance(KwaiApp.theApp).NM()
                .a(entity)
                .subscribeOn(Schedulers.ASYNC);
    }

    public static J_2<Integer> updateAnchorItemId(String passback, String itemId) {
        SpaceShipLog.d(TAG, "updateOrderListAnchorItemId  passback: " + passback+"\n itemId   "+itemId);
        return AppDatabase.getInstance(KwaiApp.theApp).NM()
                .L(passback, itemId)
                .subscribeOn(Schedulers.ASYNC);
    }

    public static J_2<Integer> updateUserId(String passback, String userId) {
        SpaceShipLog.d(TAG, "updateOrderListUserId  userId: " + userId);
        return AppDatabase.getInstance(KwaiApp.theApp).NM()
                .j(passback, userId)
                .subscribeOn(Schedulers.ASYNC);
    }

    public static J_2<Integer> updateSortTypeAndOrder(String passback, int sortType, int order) {
        SpaceShipLog.d(TAG, "updateSortType  passback: " + passback+" sortType   "+sortType);
        return AppDatabase.getInstance(KwaiApp.theApp).NM()
                .e(passback,sortType,order)
                .subscribeOn(Schedulers.ASYNC);
    }

    public static J_2<Integer> updateSort(String passback, int order) {
        SpaceShipLog.d(TAG, "updateSort  passback: " + passback+" sort   "+order);
        return AppDatabase.getInstance(KwaiApp.theApp).NM()
                .f(passback,order)
                .subscribeOn(Schedulers.ASYNC);
    }

    public static J_2<Integer> updateSortType(String passback, int type) {
        SpaceShipLog.d(TAG, "updateSortType  passback: " + passback+" sortType   "+type);
        return AppDatabase.getInstance(KwaiApp.theApp).NM()
                .d(passback,type)
                .subscribeOn(Schedulers.ASYNC);
    }

    public static J_2<Integer> updateSourceType(String passback, int type) {
        SpaceShipLog.d(TAG, "updateSourceType  "+passback+"  "+type);
        return AppDatabase.getInstance(KwaiApp.theApp).NM()
                .g(passback,type)
                .subscribeOn(Schedulers.ASYNC);
    }

    public static J_2<Integer> delete() {
        SpaceShipLog.d(TAG, "delete  all");
        return AppDatabase.getInstance(KwaiApp.theApp).NM()
                .delete()
                .subscribeOn(Schedulers.ASYNC);
    }

    public static J_2<Integer> updateDeleteItems(String passback, String deletes) {
        SpaceShipLog.d(TAG, "updateDeleteItems  passback: " + passback+"\n deleteItems   "+deletes);
        return AppDatabase.getInstance(KwaiApp.theApp).NM()
                .h(passback,deletes)
                .subscribeOn(Schedulers.ASYNC);
    }

    /**
     * Entries always start with sort 1, which buildRequestParams sends as descending (asc is true
     * only for 0).
     */
    public static OrderPlayInfoEntity buildEntity(PlayInfoEntity info, int source) {
        OrderPlayInfoEntity entity = new OrderPlayInfoEntity();
        entity.itemId = info.itemId;
        entity.userId = KwaiApp.ME.userId;
        entity.passbackParam = info.passbackParam;
        entity.source = source;
        entity.sort = 1;
        // With no passback the entity gets a key built from its id, e.g. item "42" gives
        // "recoItemId:42".
        if (TextUtils.isEmpty(entity.passbackParam)) {
            entity.passbackParam = "recoItemId:" + entity.itemId;
        }
        return entity;
    }

    /**
     * Builds the request for one item; the ascending flag comes from sort == 0.
     */
    public static r_2 buildRequestParams(OrderPlayInfoEntity entity,int action, String itemId) {
        r_2 param = new r_2();
        param.xa("itemId", itemId);
        param.a("action", Integer.valueOf(action));
        param.a("sortType", Integer.valueOf(entity.sortType));
        param.b("asc", entity.sort == 0);
        m_2 array = new m_2();
        List<String> delete = new ArrayList<String>();
        try {
            if (!TextUtils.isEmpty(entity.deletedItemIds)) {
                // Removes this item from the stored deleted list before sending, so "a,b,c" with
                // itemId "b" becomes "a,c". This changes the entity itself, and a last entry with
                // no trailing comma stays in the list.
                entity.deletedItemIds = entity.deletedItemIds.replace(itemId + ",", "");
                delete = Lists.newArrayList(entity.deletedItemIds.split(","));
            }
        } catch (Exception e) {

        }
        if (!CollectionUtils.isEmpty(delete)) {
            for (String i : delete) {
                array.add(i);
            }
        }
        param.a("deletedItemIds", array);
        return param;
    }

    public static class ItemDefaults {

        public static String itemId = "";
    }

}
