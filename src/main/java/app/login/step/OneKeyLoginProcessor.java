/*
 * Tries to get the device's phone number through the carrier SDK that matches the SIM operator,
 * then routes the chain. Operator types 1 to 3 link a OneKeyEntryProcessor and start the matching
 * asynchronous lookup. Any other type links PhoneLoginProcessor and advances at once. Each lookup
 * callback either stores the one-key type and phone in the context and advances, or relinks to
 * PhoneLoginProcessor first, so the next node depends on the callback's outcome.
 */
package app.login.step;

import android.text.TextUtils;
import android.util.Log;

import cn.com.chinatelecom.account.api.CtAuth;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.d.SimInfoHelper;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;
import com.unicom.xiaowo.account.shield.UniAccountHelper;

import app.login.chain.BaseProcessor;
import app.logging.LogManager;

import org.json.JSONObject;

import timber.log.Timber;

public class OneKeyLoginProcessor extends BaseProcessor {

  /**
   * -1 means the type has not been read yet. After the first read, the parsed type is reused for
   * the life of this instance.
   */
  public int cachedOperatorType = -1;

  private int getOperatorType() {
    if (cachedOperatorType == -1) {
      if (SimInfoHelper.instance == null) {
        SimInfoHelper.init(KwaiApp.theApp);
      }
      cachedOperatorType = Integer.parseInt(SimInfoHelper.instance.getOperatorType(true));
    }
    return cachedOperatorType;
  }

  private void dispatchOperator(final ProcessorContext context) {
    int operatorType = getOperatorType();
    switch (operatorType) {
      case 1:
        // setNext replaces any earlier link, so a failed lookup callback can still redirect the
        // chain to PhoneLoginProcessor before it advances.
        setNext(new OneKeyEntryProcessor());
        loginByCmcc(context);
        break;
      case 2:
        setNext(new OneKeyEntryProcessor());
        loginByUnicom(context);
        break;
      case 3:
        setNext(new OneKeyEntryProcessor());
        loginByCtcc(context);
        break;
      default:
        setNext(new PhoneLoginProcessor());
        // No lookup is made here; the context advances right away with the phone login node as the
        // current link.
        context.gotoNext();
        break;
    }
  }

  private void loginByCmcc(final ProcessorContext context) {
    AuthnHelper.getInstance(KwaiApp.theApp)
      .getPhoneInfo("CMCC_APP_ID_PLACEHOLDER", "CMCC_APP_KEY_PLACEHOLDER", it -> {
        Timber.tag("One-Key-CMCC").d("fetch result " + it);
        JSONObject result = it;
        String resultCode = null;
        String phone = null;
        try {
          // optString with an empty default turns a missing key into an empty string. Both values
          // stay null only if reading throws.
          resultCode = result.optString("resultCode", "");
          phone = result.optString("securityphone", "");
        } catch (Exception e) {
          e.printStackTrace();
          LogManager.log(Log.VERBOSE, "OneKeyGetPhoneProcessor fetchPhoneInfoCMCC failed",
            "RegsiterTAG");
        } finally {
          // The finally block runs whether or not parsing failed, so gotoNext is called exactly
          // once per callback. Success requires a resultCode equal to "103000" and stores type 1
          // with the phone.
          String finalPhone = phone;
          if ("103000".equals(resultCode)) {
            context.put("KEY_ONE_KEY_TYPE", 1);
            context.put("KEY_One_KEY_PHONE", finalPhone);
            context.gotoNext();
          } else {
            setNext(new PhoneLoginProcessor());
            context.gotoNext();
          }
        }
      });
  }

  private void loginByCtcc(final ProcessorContext context) {
    try {
      CtAuth.getInstance().init(KwaiApp.theApp, "CT_APP_ID_PLACEHOLDER",
        "CT_APP_SECRET_PLACEHOLDER", null);
    } catch (Exception e) {
      e.printStackTrace();
    }

    CtAuth.getInstance().requestPreLogin(null, it -> {
      Timber.tag("One-Key-CT").d("fetch result");
      String accessCode = null;
      String gwAuth = null;
      String phone = null;

      try {
        // The callback delivers a JSON string. Only a result of 0 causes data to be parsed as
        // nested JSON for the access code, number and gateway auth.
        JSONObject result = new JSONObject(it);
        int resultCode = result.optInt("result");
        String data = result.optString("data");
        result.optString("msg");
        if (resultCode == 0) {
          JSONObject jsonObj = new JSONObject(data);
          accessCode = jsonObj.optString("accessCode");
          phone = jsonObj.optString("number");
          gwAuth = jsonObj.optString("gwAuth");
        }
      } catch (Exception e) {
        e.printStackTrace();
        LogManager.log(Log.VERBOSE, "OneKeyGetPhoneProcessor fetchPhoneInfoCT failed", "RegsiterTAG");
      } finally {
        String finalPhone = phone;
        // Success is judged by a non-empty phone, so a non-zero result and a parse failure both
        // fall back to phone login. On success, type 3 is stored along with the access code and
        // token.
        if (!TextUtils.isEmpty(finalPhone)) {
          context.put("KEY_ONE_KEY_ACCESSCODE", accessCode);
          context.put("KEY_ONE_KEY_TOKEN", gwAuth);
          context.put("KEY_ONE_KEY_TYPE", 3);
          context.put("KEY_One_KEY_PHONE", finalPhone);
          context.gotoNext();
        } else {
          setNext(new PhoneLoginProcessor());
          context.gotoNext();
        }
      }
    });
  }

  private void loginByUnicom(final ProcessorContext context) {
    try {
      UniAccountHelper.getInstance().init(KwaiApp.theApp, "UNICOM_APP_ID_PLACEHOLDER",
        "UNICOM_APP_SECRET_PLACEHOLDER");
    } catch (Exception e) {
      e.printStackTrace();
    }

    UniAccountHelper.getInstance().getLoginPhone(KwaiApp.theApp, it -> {
      Timber.tag("One-Key-UNICOM").d("fetch result");
      String resultAccessCode = null;
      String phoneInfo = null;

      try {
        JSONObject result = new JSONObject(it);
        result.optInt("resultCode");
        result.optString("resultMsg");
        String resultData = result.optString("resultData");
        JSONObject dataObj;
        // The outcome depends only on resultData: when it is non-empty, it is parsed as nested
        // JSON for the access code and mobile number.
        if (!TextUtils.isEmpty(resultData)) {
          dataObj = new JSONObject(resultData);
          resultAccessCode = dataObj.optString("accessCode");
          phoneInfo = dataObj.optString("mobile");
        }
      } catch (Exception e) {
        e.printStackTrace();
        LogManager.log(Log.VERBOSE, "OneKeyGetPhoneProcessor fetchPhoneInfoUNICOM failed",
          "RegsiterTAG");
      } finally {
        // A non-empty mobile number stores type 2 with the access code; no token is stored on this
        // path.
        if (!TextUtils.isEmpty(phoneInfo)) {
          context.put("KEY_ONE_KEY_ACCESSCODE", resultAccessCode);
          context.put("KEY_ONE_KEY_TYPE", 2);
          context.put("KEY_One_KEY_PHONE", phoneInfo);
          context.gotoNext();
        } else {
          setNext(new PhoneLoginProcessor());
          context.gotoNext();
        }
      }
    });
  }

  @Override
  public void onProcess(ProcessorContext context) {
    dispatchOperator(context);
  }
}
