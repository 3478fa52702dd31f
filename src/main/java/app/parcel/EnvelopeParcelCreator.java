/*
 * Lets Android recreate Envelope objects from a Parcel: createFromParcel passes the parcel to
 * Envelope's Parcel constructor, and newArray supplies typed arrays.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EnvelopeParcelCreator implements Parcelable.Creator<Envelope> {
   @Override
   @NotNull
   public Envelope createFromParcel(@NotNull Parcel source) {
      Intrinsics.checkNotNullParameter(source, "source");
      return new Envelope(source);
   }

   @Override
   @NotNull
   public Envelope[] newArray(int size) {
      // The returned array has the requested length with every slot null.
      return new Envelope[size];
   }
}
