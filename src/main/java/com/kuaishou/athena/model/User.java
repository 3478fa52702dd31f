/*
 * A user model filled from JSON by Gson, carried between components by Parceler and Java
 * serialization, and observable through its DefaultObservableAndSyncable base. Identity is by
 * userId: equals, hashCode, isSelf, isOfficial and the passback pair all key on it. The bind
 * methods tie calls to the base class's release to the destroy event of an activity or fragment
 * lifecycle. sync pulls the follow state from another instance and notifies listeners. Nested
 * enums and constant holders provide gender parsing and key names.
 */
package com.kuaishou.athena.model;

import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.athena.KwaiApp;
import com.smile.gifmaker.mvps.utils.model.DefaultObservableAndSyncable;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import app.passback.PairListProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.Parcels;

@SuppressWarnings("serial")
@Parcel
public class User extends DefaultObservableAndSyncable<User> implements Serializable, PairListProvider {

  /**
   * A single shared instance with default field values; its fields are public and mutable, so a
   * change to it is visible wherever EMPTY is used.
   */
  public static final User EMPTY = new User();

  /**
   * Defaults to guestId until JSON supplies userId or its alternate key id, so a freshly
   * constructed user has a non-null id for equals and hashCode.
   */
  @SerializedName(value = "userId", alternate = "id")
  public String userId = "guestId";

  @SerializedName(value = "nickName", alternate = "nickname")
  public String name = "";

  @SerializedName("passbackParam")
  public String passbackParam;

  @SerializedName("headUrls")
  public List<CDNUrl> avatars;

  @SerializedName("avatar")
  public ThumbnailInfo realAvatar;

  @SerializedName("ptId")
  public String ptId;

  @SerializedName("isNewUser")
  public boolean isNewUser = false;

  @SerializedName("followCnt")
  public long followCnt;

  @SerializedName("fansCnt")
  public long fansCnt;

  @SerializedName("followable")
  public boolean followable = true;

  @SerializedName("podcastHost")
  public boolean podcastHost = false;

  /**
   * Filled from the JSON key hasShareList, not a key matching the field name.
   */
  @SerializedName("hasShareList")
  public boolean hasRecommend = false;

  @SerializedName("hasRecentPlayList")
  public boolean hasRecentPlayList;

  @SerializedName("shareH5Url")
  public String shareH5Url;

  @SerializedName("gender")
  public String gender;

  @SerializedName("birthday")
  public String birthday;

  @SerializedName("playDuration")
  public long playDuration;

  @SerializedName("subscribeCnt")
  public long subscribeCnt;

  /**
   * Filled from the JSON key follow; sync copies only this field from another instance.
   */
  @SerializedName("follow")
  public boolean followed;

  @SerializedName("enableQrScan")
  public boolean enableQrScan;

  @SerializedName("prompt")
  public String prompt;

  /**
   * Builds a fresh user on each call with the official id, a fixed display name and one avatar
   * resource URL; all other fields keep their defaults.
   */
  public static User getOfficialUser() {
    User user = new User();
    user.userId = OfficialUserIds.OFFICIAL_USER_ID;
    user.name = "皮艇";
    List<CDNUrl> cdnUrls = new ArrayList<>();
    CDNUrl cdn = new CDNUrl();
    cdn.mUrl = "res://app.example/2131230965";
    cdnUrls.add(cdn);
    user.avatars = cdnUrls;
    return user;
  }

  /**
   * Calls release when DESTROY arrives and again if the subscription is disposed. bindUntilEvent
   * ends the subscription at DESTROY, and the empty consumer discards whatever passes the filter.
   */
  @SuppressWarnings("CheckResult")
  @Override
  public void bindActivity(Observable<ActivityEvent> lifecycle) {
    lifecycle
            .filter(new Predicate<ActivityEvent>() {
              @Override
              public boolean test(ActivityEvent activityEvent) throws Exception {
                if (activityEvent.equals(ActivityEvent.DESTROY)) {
                  release(lifecycle);
                  return true;
                }
                return false;
              }
            })
            .doOnDispose(new Action() {
              @Override
              public void run() {
                release(lifecycle);
              }
            })
            .compose(RxLifecycle.bindUntilEvent(lifecycle, ActivityEvent.DESTROY))
            .subscribe(Functions.emptyConsumer());
  }

  /**
   * Works like bindActivity, using FragmentEvent.DESTROY, but without bindUntilEvent, so the
   * subscription lasts until the lifecycle stream ends or is disposed.
   */
  @SuppressWarnings("CheckResult")
  @Override
  public void bindFragment(Observable<FragmentEvent> lifecycle) {
    lifecycle
            .filter(new Predicate<FragmentEvent>() {
              @Override
              public boolean test(FragmentEvent fragmentEvent) throws Exception {
                if (fragmentEvent.equals(FragmentEvent.DESTROY)) {
                  release(lifecycle);
                  return true;
                }
                return false;
              }
            })
            .doOnDispose(new Action() {
              @Override
              public void run() {
                release(lifecycle);
              }
            })
            .subscribe(Functions.emptyConsumer());
  }

  /**
   * Users with equal non-null ids are equal, and a user whose id is null equals only itself. A
   * non-User argument, including null, gives false.
   */
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof User)) {
      return false;
    }
    return (userId == null && this == o) || (userId != null && userId.equals(((User) o).userId));
  }

  @Override
  public int hashCode() {
    if (userId == null) {
      return super.hashCode();
    }
    // Shifts the hash of USER left by userId.hashCode() + 16, and Java uses only the low five bits
    // of that shift distance. Equal ids therefore give equal hashes, and a null id falls back to
    // the identity hash, which matches equals.
    return "USER".hashCode() << userId.hashCode() + 16;
  }

  public boolean isOfficial() {
    return TextUtils.equals(userId, OfficialUserIds.OFFICIAL_USER_ID);
  }

  /**
   * A null or empty id is never self; any other id is compared with KwaiApp.ME's userId.
   */
  public boolean isSelf() {
    if (TextUtils.isEmpty(userId)) {
      return false;
    }
    return userId.equals(KwaiApp.ME.userId);
  }

  /**
   * Parceler's wrap pairs this user with User$$Parcelable.
   */
  public Parcelable parcelable() {
    return Parcels.wrap(User.class, this);
  }

  @Override
  public String getBizId() {
    return getId();
  }

  public String getId() {
    return userId;
  }

  /**
   * Supplies exactly one pair: the user id and the passback parameter.
   */
  @Override
  public List<Pair<String, String>> getPairList() {
    return Collections.singletonList(new Pair<>(userId, passbackParam));
  }

  /**
   * Copies only id, name, description, birthday and gender; avatars, counts and flags keep their
   * current values.
   */
  public void updateUserInfo(User mUser) {
    this.userId = mUser.userId;
    this.name = mUser.name;
    this.desc = mUser.desc;
    this.birthday = mUser.birthday;
    this.userId = mUser.userId;
    this.gender = mUser.gender;
  }

  public @interface OfficialUserIds {
    /**
     * 官方用户的ID.
     */
    String OFFICIAL_USER_ID = "1000000";
  }

  /**
   * Read from the JSON key introduction.
   */
  @SerializedName("introduction")
  public String desc;

  public @interface ImageSizes {
    int SCREEN_WIDTH = 1080;
    int MAX_NAME_LENGTH = 12;
    int THUMB_SIZE = 50;
    int CARD_HEIGHT = 615;
    int BANNER_HEIGHT = 144;
  }

  public enum Gender {
    @SerializedName(value = "M", alternate = {"MALE"})
    MALE {
      @Override
      public String identity() {
        return "M";
      }

      @Override
      public String desc() {
        return "男";
      }
    },
    @SerializedName(value = "F", alternate = {"FEMALE", "FEMAIL"})
    FEMALE {
      @Override
      public String identity() {
        return "F";
      }

      @Override
      public String desc() {
        return "女";
      }
    },
    @SerializedName(value = "", alternate = {"", "U", "UNKNOWN"})
    UNKNOWN {
      @Override
      public String identity() {
        return "NA";
      }

      @Override
      public String desc() {
        return "未设置";
      }
    };

    /**
     * Matches only the exact codes M and F. Any other input, including null, lowercase letters or
     * MALE, gives UNKNOWN, even though the Gson aliases above accept more. UNKNOWN.identity()
     * returns NA, which also parses to UNKNOWN.
     */
    public static Gender parse(String gender) {
      if ("M".equals(gender)) {
        return MALE;
      }
      if ("F".equals(gender)) {
        return FEMALE;
      }
      return UNKNOWN;
    }

    public abstract String identity();

    public abstract String desc();

    /**
     * Returns the argument that belongs to this constant; for example, FEMALE.select(a, b, c)
     * returns b, and UNKNOWN returns c.
     */
    public <T> T select(T male, T female, T undefined) {
      if (Gender.MALE == this) {
        return male;
      }
      if (Gender.FEMALE == this) {
        return female;
      }
      return undefined;
    }
  }

  /**
   * Source retention does not limit use of these string constants, because they are compile-time
   * values.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface UserFieldKeys {
    String USER_ID = "userId";
    String NAME = "userName";
    String DESC = "desc";

    String HEAD_URLS = "headUrls";
    String TOKEN = "token";

    String BIRTH = "birth";
    String GENDER = "gender";
  }

  /**
   * Takes only the follow state from other, then notifies observers.
   */
  @Override
  public void sync(@NonNull User other) {
    followed = other.followed;
    notifyChanged();
  }
}
