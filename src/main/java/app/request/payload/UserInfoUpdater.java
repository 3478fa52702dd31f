/*
 * Fluent builder for a profile update. Chained setters collect the name, gender, location,
 * description, birthday and an optional avatar file, and send() posts them together in one API
 * call along with the newUser flag. Fields that were never set go out as null.
 */
package app.request.payload;

import android.text.TextUtils;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.model.User;

import app.helper.StringUtils2;
import app.net.util.UriBuilder;

import java.io.File;

import io.reactivex.Observable;

/**
 * 用户资料更新请求的构建器
 */
public class UserInfoUpdater {
  public boolean newUser;
  public String name, gender, locale, desc, birthday;
  public File avatar;

  public UserInfoUpdater(boolean newUser) {
    this.newUser = newUser;
  }

  public static UserInfoUpdater forNewUser() {
    return new UserInfoUpdater(true);
  }

  public static UserInfoUpdater forExistingUser() {
    return new UserInfoUpdater(false);
  }

  public UserInfoUpdater setNickName(String name) {
    this.name = name;
    return this;
  }

  public UserInfoUpdater setGender(String gender) {
    // The text is matched against each Gender's desc(), and the matching identity() is stored.
    // Text that matches nothing leaves any earlier gender unchanged.
    for (User.Gender gt : User.Gender.values()) {
      if (TextUtils.equals(gt.desc(), gender)) {
        this.gender = gt.identity();
      }
    }
    return this;
  }

  public UserInfoUpdater setGenderType(User.Gender genderType) {
    // A null argument clears the gender, unlike setGender, which keeps the old value when nothing
    // matches.
    this.gender = genderType == null ? null : genderType.identity();
    return this;
  }

  public UserInfoUpdater setLocation(String loc) {
    this.locale = loc;
    return this;
  }

  public UserInfoUpdater setDescription(String desc) {
    this.desc = desc;
    return this;
  }

  public UserInfoUpdater setBirthday(String birthday) {
    this.birthday = birthday;
    return this;
  }

  /**
   * Observable null or empty path clears the avatar, so no "head" file part is sent.
   */
  public UserInfoUpdater setAvatarPath(String avatar) {
    this.avatar = TextUtils.isEmpty(avatar) ? null : new File(avatar);
    return this;
  }

  public Observable<User> send() {
    // retry(3) resubscribes after an error up to three more times, so a failing call is attempted
    // at most four times. The avatar is sent as a file part named "head" only when one is set.
    return StringUtils2.wrap(KwaiApp.getApiService()
            .updateUserInfo(name, avatar == null ? null : UriBuilder.createFilePart("head", avatar),
                    gender, birthday, locale, desc, newUser)
            .retry(3));
  }
}
