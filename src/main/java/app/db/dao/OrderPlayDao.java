/*
 * Declares Room operations on the orderPlay table keyed by passbackParam. A row is inserted or
 * replaced whole. Single columns (itemId, userId, sort, sortType, source, deletedItemIds) are then
 * updated by passback, and rows are read by userId together with passback. Each update's Single
 * emits how many rows matched, so 0 means that no row holds that passback.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.db.migration.entity.OrderPlayInfoEntity;

import io.reactivex.Single;

@Dao
public abstract interface OrderPlayDao {
  /**
   * 插入orderplay，已存在则替换
   * */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  Single<Long> insertOrderPlay(final OrderPlayInfoEntity entity);

  /**
   * 根据passbackParam 来更新ItemId
   * */
  @Query("UPDATE orderPlay SET itemId=:itemId WHERE passbackParam=:passbackParam")
  Single<Integer> updateItemIdByPassback(final String itemId, final String passbackParam);

  @Query("UPDATE orderPlay SET userId=:userId WHERE passbackParam=:passbackParam")
  Single<Integer> updateUserIdByPassback(final String userId, final String passbackParam);

  /**
   *根据userid, passbackparam 来获取排序数据
   * */
  @Query("SELECT * FROM orderPlay WHERE userId=:userid AND passbackParam=:passback")
  Single<OrderPlayInfoEntity> getOrderPlayByUserAndPassback(final String userid, final String  passback);

  /**
   * sort and sortType are separate columns. The combined update below sets both in one statement,
   * so no reader sees one changed without the other.
   */
  @Query("UPDATE orderPlay SET sort=:sort WHERE passbackParam=:passback")
  Single<Integer> updateSortByPassback(final String passback , final int sort);

  @Query("UPDATE orderPlay SET sortType=:sortType WHERE passbackParam=:passback")
  Single<Integer> updateSortTypeByPassback(final String passback , final int sortType);

  @Query("UPDATE orderPlay SET sortType=:sortType, sort=:sort WHERE passbackParam=:passback")
  Single<Integer> updateSortTypeAndSortByPassback(final String passback , final int sortType , final int sort);



  @Query("UPDATE orderPlay SET source=:sourceType WHERE passbackParam=:passback")
  Single<Integer>  updateSourceByPassback(final String passback , final int sourceType);

  /**
   * deletedItemIds is held as one string, so each call overwrites the previous value entirely
   * instead of appending to it.
   */
  @Query("UPDATE orderPlay SET deletedItemIds=:deleteItems WHERE passbackParam=:passback")
  Single<Integer>  updateDeletedItemIdsByPassback(final String passback , final String deleteItems);

  @Query("DELETE FROM orderPlay")
  Single<Integer> delete();


}
