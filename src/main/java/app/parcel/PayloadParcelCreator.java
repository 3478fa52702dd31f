/*
 * Lets Android recreate Payload objects from a Parcel: createFromParcel passes the parcel to
 * Payload's Parcel constructor, and newArray supplies typed arrays.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PayloadParcelCreator implements Parcelable.Creator<Payload> {
   @Override
   @NotNull
   public Payload createFromParcel(@NotNull Parcel source) {
      Intrinsics.checkNotNullParameter(source, "source");
      return new Payload(source);
   }

   @Override
   @NotNull
   public Payload[] newArray(int size) {
      // The returned array has the requested length with every slot null.
      return new Payload[size];
   }
}
