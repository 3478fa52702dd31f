/*
 * Lets Android recreate Detail objects from a Parcel: createFromParcel passes the parcel to
 * Detail's Parcel constructor, and newArray supplies typed arrays.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DetailParcelCreator implements Parcelable.Creator<Detail> {
   @Override
   @NotNull
   public Detail createFromParcel(@NotNull Parcel source) {
      Intrinsics.checkNotNullParameter(source, "source");
      return new Detail(source);
   }

   @Override
   @NotNull
   public Detail[] newArray(int size) {
      // The returned array has the requested length with every slot null.
      return new Detail[size];
   }
}
