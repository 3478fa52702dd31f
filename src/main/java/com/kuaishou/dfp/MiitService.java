/*
 * A service that starts a MiitStarter when it is created and submits a MiitTask on each start
 * command. A start command whose action is not "com.dfp.mttassist", including a null intent, stops
 * the service and kills its own process. The latch and start flag are read and written only
 * through static helpers.
 */
package com.kuaishou.dfp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;
import android.text.TextUtils;

import app.sensor.MiitStarter;
import app.sensor.MiitTask;
import app.sensor.TaskExecutor;
import app.sensor.Logger2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class MiitService extends Service {

  /**
   * Not changed in this class; it is exposed through getStartFlag.
   */
  public static AtomicBoolean startFlag = new AtomicBoolean(false);

  public CountDownLatch latch;

  @Override
  public void onCreate() {
    super.onCreate();
    if (Logger2.debug) {

    }
    try {
      new MiitStarter(MiitService.this).start();
    } catch (Throwable throwable) {
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags,
      int startId) {
    try{
      if (!(intent != null && !TextUtils.isEmpty(intent.getAction())
          && (intent.getAction().equals("com.dfp"
            + ".mttassist")))) {
        // killProcess ends the process, so in this case the MiitTask below is normally never
        // submitted.
        shutdownProcess(1);
      }

      if (Logger2.debug) {

      }
      try{
        TaskExecutor.getInstance().submit(new MiitTask(this));
      } catch (Throwable e){
        Logger2.logException(e);
      }
    }catch (Throwable e) {
      Logger2.logException(e);
    }
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public IBinder onBind(Intent intent) {
    if (Logger2.debug) {
    }
    // Returns no binder, so the service cannot be bound.
    return null;
  }

  @Override
  public boolean onUnbind(Intent intent) {
    if (Logger2.debug) {
    }
    return super.onUnbind(intent);
  }

  private void shutdownProcess(int code) {
    try{
      if (Logger2.debug) {
        String message = "sj ser doEnd " + code;
      }
      // stopSelf runs before killProcess so the service is marked stopped first.
      stopSelf();
      Process.killProcess(Process.myPid());
    }catch (Throwable e) {
      Logger2.logException(e);
    }
  }

  public static CountDownLatch getLatch(MiitService service) {
    return service.latch;
  }

  public static CountDownLatch setLatch(MiitService service, CountDownLatch latch) {
    service.latch = latch;
    return latch;
  }

  public static void shutdownProcessOf(MiitService service, int code) {
    service.shutdownProcess(code);
  }

  public static AtomicBoolean getStartFlag() {
    return startFlag;
  }
}
