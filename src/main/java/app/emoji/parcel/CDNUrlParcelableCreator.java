/*
 * Parcelable.Creator for the CDNUrl$$Parcelable wrapper, reading each parcel with a fresh
 * IdentityCollection so shared references resolve only within that one read.
 */
package app.emoji.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.emotion.data.CDNUrl$$Parcelable;

import org.parceler.IdentityCollection;

public final class CDNUrlParcelableCreator implements Parcelable.Creator<CDNUrl$$Parcelable> {
  @Override
  public CDNUrl$$Parcelable createFromParcel(Parcel parcel) {
    return new CDNUrl$$Parcelable(CDNUrl$$Parcelable.read(parcel, new IdentityCollection()));
  }

  @Override
  public CDNUrl$$Parcelable[] newArray(int size) {
    return new CDNUrl$$Parcelable[size];
  }
}
