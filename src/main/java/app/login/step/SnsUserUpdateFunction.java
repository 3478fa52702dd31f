/*
 * flatMap step that turns the avatar fetch result into a new-user update. The update carries the
 * social profile's name and, when a file exists, its absolute path. The Boolean only matters
 * indirectly: a null file sends no avatar path, while an existing file with a false result is
 * still sent.
 */
package app.login.step;

import android.util.Log;
import android.util.Pair;

import com.kuaishou.athena.account.login.api.SnsProfile;
import com.kuaishou.athena.model.User;

import app.logging.LogManager;
import app.request.payload.UserInfoUpdater;

import java.io.File;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class SnsUserUpdateFunction implements Function<Pair<File, Boolean>, ObservableSource<User>> {
  public final  SnsRegisterProcessor processor;
  public final  SnsProfile profile;

  public SnsUserUpdateFunction(SnsRegisterProcessor processor, SnsProfile profile) {
    this.processor = processor;
    this.profile = profile;
  }

  @Override
  public ObservableSource<User> apply(@NonNull Pair<File, Boolean> fileAndResult)
    throws Exception {

    File file = fileAndResult.first;
    if (file != null) {
      LogManager.log(Log.VERBOSE, "fetch file success", "NewUserSnsRegisterProcessor");
    } else {
      LogManager.log(Log.VERBOSE, "fetch file is null", "NewUserSnsRegisterProcessor");
    }
    return UserInfoUpdater.forNewUser()
      .setNickName(profile.name)
      .setAvatarPath(file != null ? file.getAbsolutePath() : null)
      .send();
  }
}
