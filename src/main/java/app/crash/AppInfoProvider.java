/*
 * Supplies the request parameters that the API layer reads through ApiParamsProvider. Most getters
 * return fixed strings, mostly empty ones. Device id, channel and context are read from
 * SdkFacade.config on every call, so they reflect that config at request time.
 */
package app.crash;

import android.content.Context;

import app.base.api.ApiParamsProvider;
import app.base.api.RequestConfig;

final class AppInfoProvider implements ApiParamsProvider {
  @Override
  public String getUserAgent() {
    return "kwai-android";
  }

  @Override
  public String getCountryIso() {
    return "";
  }

  /**
   * SdkFacade.config must be populated before any request asks for this value, because it is read
   * live rather than cached.
   */
  @Override
  public String getDeviceID() {
    return SdkFacade.config.deviceId;
  }

  @Override
  public String getAppVersion() {
    return "";
  }

  @Override
  public String getVersion() {
    return "";
  }

  @Override
  public String getAppKey() {
    return "YOUR_APP_KEY";
  }

  @Override
  public String getChannel() {
    return SdkFacade.config.channel;
  }

  @Override
  public String getUserToken() {
    return "";
  }

  @Override
  public String getSecurityToken() {
    return "";
  }

  @Override
    public String getManufacturer() {
        return "";
    }

  @Override
    public String getAndroidId() {
        return "";
    }

  @Override
    public String getImei() {
        return "";
    }

  @Override
    public String getRelease() {
        return "";
    }

  /**
   * Unlike the other identity getters, this one returns "0" rather than an empty string.
   */
  @Override
    public String getUserId() {
        return "0";
    }

  @Override
    public String getOaid() {
        return "";
    }

  /**
   * Returns the application held in the shared config, which is null if the config has not been
   * given one yet.
   */
  @Override
    public Context getContext() {
        return SdkFacade.config.application;
    }

  @Override
    public String getLatitude() {
        return "";
    }

  @Override
    public String getLongitude() {
        return "";
    }

  @Override
    public String getNetworkType() {
        return "";
    }

  @Override
    public String getLanguage() {
        return "";
    }

  @Override
    public String getMacAddress() {
        return "";
    }

  @Override
    public String getPlatform() {
        return "";
    }

  /**
   * Callers always get null here, so no extra request configuration is ever supplied.
   */
  @Override
    public RequestConfig.Extra getExtra() {
        return null;
    }
}
