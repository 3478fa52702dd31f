/*
 * Event carrying an account change: type is a plain string with four predefined values as the
 * TYPE_ constants, and account is the account involved or null. Both fields are public and final,
 * so handlers read them directly.
 */
package app.event2;

import app.util.bus.BaseMessageEvent;

import com.shared.middleware.app.AzerothAccount;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppAccountChangedEvent extends BaseMessageEvent {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   @NotNull
   public static final String TYPE_LOGIN = "on_login";
   @NotNull
   public static final String TYPE_LOGOUT = "on_logout";
   @NotNull
   public static final String TYPE_REFRESH_TOKEN = "on_refresh_token";
   @NotNull
   public static final String TYPE_SWITCH_ACCOUNT = "on_switch_account";
   @Nullable
   @JvmField
   public final AzerothAccount account;
   @NotNull
   @JvmField
   public final String type;

   /**
    * Stores type as given without checking it against the TYPE_ constants, so an unknown string
    * passes through unchanged.
    */
   public AppAccountChangedEvent(@NotNull String type, @Nullable AzerothAccount account) {
      super();
      this.type = type;
      this.account = account;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
