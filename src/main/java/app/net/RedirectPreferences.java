/*
 * Redirect table stored in the private redirect shared preferences, mapping a request path to a
 * replacement path. A lookup with no stored entry returns the path itself.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.kuaishou.athena.KwaiApp;

import base.retrofit.env.RedirectProvider;

import kit.prefs.PrefsHelper;

public class RedirectPreferences implements RedirectProvider {
  public SharedPreferences prefs;

  public RedirectPreferences() {
    prefs = PrefsHelper.getSharedPreferences(KwaiApp.theApp, "redirect", Context.MODE_PRIVATE);
  }

  @Override
  public String getRedirect(String path) {
    // The manifest path is the one exception: with no stored entry it maps to a fixed test
    // manifest file instead of itself.
    if ("/api/manifest".equals(path)) {
      return prefs.getString(path, "/html/piting/app/test-manifest.json");
    } else {
      return prefs.getString(path, path);
    }
  }

  public void putRedirect(String path, String redirectTo) {
    // apply() writes to disk asynchronously, but the new value is visible to the next getRedirect
    // right away.
    prefs.edit().putString(path, redirectTo).apply();
  }
}
