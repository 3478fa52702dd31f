/*
 * Adds an extension-style operator to an Observable of ApiResponse that converts only the data of
 * each emitted response, keeping resultCode and message. It wraps the caller's mapper in a
 * ResponseMapper and installs that as an Rx map stage.
 */
package app.router2;

import app.router2.response.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AzerothTransformKt {
   @NotNull
   public static final <T, R> Observable<ApiResponse<R>> azerothApiTransform(@NotNull Observable<ApiResponse<T>> $this$azerothApiTransform, @NotNull Function1<? super T, ? extends R> mapper) {
      Intrinsics.checkNotNullParameter($this$azerothApiTransform, "$this$azerothApiTransform");
      Intrinsics.checkNotNullParameter(mapper, "mapper");
      ResponseMapper azerothMapper = new ResponseMapper<>(mapper);
      // onAssembly lets any registered RxJava assembly hook wrap or replace the new ObservableMap;
      // with no hook set, the map is returned as is.
      Observable result = RxJavaPlugins.onAssembly(new ObservableMap($this$azerothApiTransform, azerothMapper));
      Intrinsics.checkNotNullExpressionValue(result, "RxJavaPlugins.onAssembly…R>>(this, azerothMapper))");
      return result;
   }
}
