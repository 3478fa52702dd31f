/*
 * Per-app handling of one message type T: it gives a message id and hash, the Intent to launch,
 * changes to the notification builder, image loading as an RxJava Observable, and whether to
 * handle a message.
 */
package push.core2;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.velbeno.drabelia.push.PushChannel;
import com.velbeno.drabelia.push.model.PushMessageData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import io.reactivex.Observable;

public interface PushMessageHandler<T extends PushMessageData> {

  String getMessageId(T queryParam);

  int getMessageHashCode(T queryParam);

  Intent buildIntent(T queryParam, boolean isFromNotify);

  void onMessageReady(@NonNull NotificationCompat.Builder builder, T queryParam);

  Observable<Bitmap> loadBitmap(String url);

  boolean shouldHandle(Context context, T queryParam, PushChannel pushChannel, boolean handled, boolean noneSilence);

  /**
   * Takes the base message type rather than T; null means no channel.
   */
  @Nullable
  NotificationChannel createNotificationChannel(PushMessageData pushMessageData);
}
