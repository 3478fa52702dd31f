/*
 * Lets Android recreate Item objects from a Parcel: createFromParcel passes the parcel to Item's
 * Parcel constructor, and newArray supplies typed arrays.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ItemParcelCreator implements Parcelable.Creator<Item> {
   @Override
   @NotNull
   public Item createFromParcel(@NotNull Parcel source) {
      Intrinsics.checkNotNullParameter(source, "source");
      return new Item(source);
   }

   @Override
   @NotNull
   public Item[] newArray(int size) {
      // The returned array has the requested length with every slot null.
      return new Item[size];
   }
}
