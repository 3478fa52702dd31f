/*
 * Registers a new user from a social profile. The profile comes from the stored account response,
 * or from the locally saved account if the response has none. The avatar is downloaded to a cache
 * file, SnsUserUpdateFunction turns the result into a nickname and avatar update, and
 * UserUpdateConsumer picks the next step on success. On an error, or when no profile exists, the
 * context's current processor is linked to MainEntryProcessor and the chain advances.
 */
package app.login.step;

import android.util.Log;
import android.util.Pair;

import com.facebook.imagepipeline.request.ImageRequest;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.account.login.api.AccountResponse;
import com.kuaishou.athena.account.login.api.SnsProfile;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;
import com.kuaishou.athena.init.module.ImageManagerInitModule;

import app.login.chain.BaseProcessor;
import app.logging.LogManager;
import app.util2.FileUtil;

import app.image.ImageDownloader;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public class SnsRegisterProcessor extends BaseProcessor {
  @Override public void onProcess(ProcessorContext context) {
    LogManager.log(Log.VERBOSE, "start", "NewUserSnsRegisterProcessor");
    AccountResponse response =
      (AccountResponse) context.getValue("KEY_LOGIN_ACCOUNT_RESPONSE");
    SnsProfile snsProfile = null;
    if (response != null && response.profile != null) {
      snsProfile = response.profile;
      registerSnsProfile(context, snsProfile);
    } else {
      LogManager.log(16, "get userinfo form disk", "NewUserSnsRegisterProcessor");
      //本地读取snsProfile信息
      snsProfile = Account.getSnsProfile();
      if(snsProfile != null){
        registerSnsProfile(context, snsProfile);
      }else{
        LogManager.log(16, "get userinfo form disk  failed", "NewUserSnsRegisterProcessor");
        //拿不到信息，直接跳转到主界面
        context.getProcessor().setNext(new MainEntryProcessor());
        context.gotoNext();
      }
    }

  }




  private  void registerSnsProfile(ProcessorContext context,SnsProfile snsProfile){
    fetchAvatar(snsProfile.headUrl)
      .flatMap(new SnsUserUpdateFunction(this, snsProfile))
      .subscribe(new UserUpdateConsumer(this, context), new Consumer() {
        @Override
        public final void accept( Object it) {
          Throwable e = (Throwable) it;
          LogManager.log(Log.VERBOSE, "update userinfo failed  " + e.getMessage(),
            "NewUserSnsRegisterProcessor");
          context.getProcessor().setNext(new MainEntryProcessor());
          context.gotoNext();
        }
      });
  }

  private Observable<Pair<File, Boolean>> fetchAvatar( String headUrl) {
    LogManager.log(16, "fetchAvatar....", "NewUserSnsRegisterProcessor");
    // The emitter only ever receives onNext, never an error, so any failed fetch still reaches the
    // update step, with a null file.
    return Observable.create((emitter) -> {
      try {
        File file = FileUtil.getDataDir(KwaiApp.theApp);
        if (file == null) {
          emitter.onNext(new Pair<>(null, false));
          return;
        }
        File cacheDir = new File(file, ".cache");
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
          emitter.onNext(new Pair<>(null, false));
          return;
        }
        // The timestamp in the name gives each download its own file in the cache folder.
        File imageFile =
          new File(cacheDir, "avatar" + System.currentTimeMillis() + ".jpg");
        ImageManagerInitModule.awaitInit();
        ImageDownloader.download(
          KwaiApp.theApp, ImageRequest.fromUri(headUrl), imageFile.getAbsolutePath(),
          new AvatarDownloadCallback(imageFile, emitter)
        );
      } catch (Exception e) {
        emitter.onNext(new Pair<>(null, false));
      }
    });
  }

  /**
   * A missing file yields (null, false) whatever the downloader reported. Otherwise the file is
   * paired with the reported result.
   */
  public static void emitFileResult( File file,  ObservableEmitter emitter,  boolean result) {
    if (!file.exists()) {
      emitter.onNext(new Pair<>(null, false));
    } else {
      emitter.onNext(new Pair<>(file, result));
    }

  }
}
