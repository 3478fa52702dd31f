/*
 * Connects one shared HuaweiApiClient to the push API, disconnects it, requests a push token
 * through it, and maps numeric result codes to readable Chinese-language messages. register builds
 * and connects the client held in sClient. unregister and getTokenAsyn act on that same static
 * field, so register must run before getTokenAsyn. Connection failures are reported to the
 * PushManager logger under the HUAWEI channel, and connection success goes to
 * HuaweiConnectionCallbacks. addReconnectFragment attaches a HuaweiResolveFragment to an activity
 * without a view container, at most once per fragment manager, keyed by a fixed tag.
 */
package com.velbeno.drabelia.push.huawei;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;

import com.google.gson.Gson;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.velbeno.drabelia.push.PushChannel;

import push.core.PushManager;
import app.push.huawei.HuaweiConnectionCallbacks;
import app.push.huawei.HuaweiResolveFragment;

public final class HuaweiPushManager {

  public static final int REQUEST_HMS_RESOLVE_ERROR = 579;
  public static final String EXTRA_RESULT = "intent.extra.RESULT";
  /**
   * Shared client, replaced on each register call; it stays null until register first runs, which
   * is what unregister checks for.
   */
  public static HuaweiApiClient sClient;

  /**
   * Lookup key for the reconnect fragment, so repeated calls find the existing one instead of
   * adding another.
   */
  public static final String TAG_RECONNECT_FRAFMENT = "tag_huawei_push_reconnect";

  /**
   * Builds a new client on every call, replacing any client already in sClient. Connection
   * outcomes arrive through the callbacks registered on the builder, not through a return value.
   */
  public static void register(Activity activity) {
    sClient = new HuaweiApiClient.Builder(activity)
        .addApi(HuaweiPush.PUSH_API)
        .addConnectionCallbacks(new HuaweiConnectionCallbacks())
        .addOnConnectionFailedListener(result -> {
          if (PushManager.getInstance().isDebug()) {
            String debugMessage = "huawei push onConnectionFailed: " + result.getErrorCode();
          }
          // The failure is always reported with the error code in the exception message, whether
          // or not debug mode is on.
          PushManager.getInstance().getLogger().onRegisterError(PushChannel.HUAWEI,
              new Exception("huawei push onConnectionFailed: " + result.getErrorCode()));
        })
        .build();
    sClient.connect();
  }

  /**
   * Does nothing if register never ran. Otherwise it disconnects but keeps the reference, so
   * sClient is still non-null afterwards.
   */
  public static void unregister() {
    if(sClient != null) {
      sClient.disconnect();
    }
  }

  public static void addReconnectFragment(Activity activity) {
    FragmentManager fragmentManager = activity.getFragmentManager();
    // Checking by tag first keeps repeated calls from stacking duplicate fragments on the same
    // activity.
    Fragment fragment = fragmentManager.findFragmentByTag(TAG_RECONNECT_FRAFMENT);
    if (fragment != null) {
      return;
    }
    fragment = new HuaweiResolveFragment();
    // commitAllowingStateLoss lets the add go through even after the activity has saved its state,
    // where commit would throw. executePendingTransactions then applies it at once, so a following
    // lookup by tag finds it.
    fragmentManager.beginTransaction().add(fragment, TAG_RECONNECT_FRAFMENT)
        .commitAllowingStateLoss();
    fragmentManager.executePendingTransactions();
  }

  /**
   * Needs sClient set by register. When the client is not connected, this call only reconnects and
   * requests no token. When it is connected, it asks HMS for a token. The token itself is
   * delivered to the push receiver's onToken, and this callback only inspects the result code.
   */
  public static void getTokenAsyn() {
    if (!sClient.isConnected()) {
      PushManager.getInstance().isDebug();
      sClient.connect();
    } else {
      PushManager.getInstance().isDebug();
      HuaweiPush.HuaweiPushApi.getToken(sClient).setResultCallback(result -> {
        String resultMessage = "huawei push setResultCallback: " + new Gson().toJson(result);
        // -1 stands for a missing result or token response, so a null result counts as an error.
        // Only a return code of exactly 0 is treated as success.
        int errorCode = -1;
        if ((result != null) && (result.getTokenRes() != null)) {
          errorCode = result.getTokenRes().getRetCode();
        }
        if (errorCode != 0) {
          String errorMessage = "huawei push setResultCallback: errorCode: " + errorCode +
              "errorMsg: " + getErrorMsg(errorCode);
        }
      });
    }
  }

  /**
   * Pure lookup: returns fixed text for each listed code, and "unknown" for anything else. For
   * example, getErrorMsg(4) falls to the default branch and returns "unknown". Codes -1003 and
   * -1002 fall through to the same message.
   */
  public static String getErrorMsg(int errorCode) {
    String errMsg = "unknown";

    switch (errorCode) {
      case 0:
        errMsg = "成功";
        break;
      case 1:
        errMsg = "设备上未安装华为移动服务";
        break;
      case 2:
        errMsg = "设备上安装的华为移动服务需要升级";
        break;
      case 3:
        errMsg = "设备上的华为移动服务已经不可用 说明华为移动服务被禁用了，请到设备系统设置中启用。";
        break;
      case 6:
        errMsg = "aidl绑定失败";
        break;
      case 8:
        errMsg = "发生内部错误 内部接口出现异常，请联系华为方支持人员。";
        break;
      case 9:
        errMsg = "设备上安装的华为移动服务不是真实的 设备上安装的华为移动服务应用有伪造嫌疑，请确认华为移动服务应用来源是否正确。";
        break;
      case 10:
        errMsg = "aidl连接成功但是获取不到aidl句柄，一般是开发配置错误导致";
        break;
      case 13:
        errMsg = "取消 华为移动服务版本过低时，弹出升级对话框，此时用户取消了升级。";
        break;
      case 14:
        errMsg = "超时 华为移动服务版本过低时，弹出升级引导，在下载升级包时超时了。";
        break;
      case 21:
        errMsg = "设备因太老而不支持 设备版本太低，HMS支持的android最低版本为Android4.0.3。";
        break;
      case -1007:
        errMsg = "HMS连接超时";
        break;
      case -1006:
        errMsg = "重复调用接口";
        break;
      case -1005:
        errMsg = "onActivityResult非OK，可能是用户取消了调用";
        break;
      case -1004:
        errMsg = "Activity拉起异常, 检查activity是否注册。";
        break;
      case -1003:
      case -1002:
        errMsg = "HMSSDK返回异常";
        break;
      case -1001:
        errMsg = "接口调用过程中需要使用activity提示用户，但是没有获取到activity";
        break;
      case -1000:
        errMsg = "没有成功调用HMSAgent的init方法, 在application的onCreate方法里面初始化HMSagent，详细内容请参见“客户端开发指南 > 3.1 调用init接口”。";
        break;
      case 6002:
        errMsg = "应用的鉴权信息不存在";
        break;
      case 6003:
        errMsg =
            "证书指纹校验：证书指纹错误 \n1、检查是否在华为开发者联盟上配置了正确的证书指纹。登录开发者联盟，点击“会员中心”，在“我的产品”点击需要检查证书指纹应用的服务，在“产品服务列表”界面检查“SHA256证书指纹”配置的信息是否和获取的指纹证书一致，如果不一致请修改，修改后请清理华为移动服务缓存。 \n2、如果检查都正确，请联系华为方支持人员。";
        break;
      case 6004:
        errMsg =
            "接口鉴权：权限不存在，未在联盟上申请 请检查当前应用是否在华为开发者联盟创建并申请相关服务。如果检查都正确，请联系华为方支持人员。";
        break;
      case 6005:
        errMsg = "接口鉴权：未授权 请检查当前应用是否在华为开发者联盟创建并申请相关服务。如果检查都正确，请联系华为方支持人员。";
        break;
      case 6006:
        errMsg = "接口鉴权：授权过期";
        break;
      case 907135000:
        errMsg = "传入的参数错误 请检查相关的配置信息是否正确。比如：manifest文件中的appid；是否使用证书签名等。";
        break;
      case 907135001:
        errMsg = "内部错误，表示内部出现异常且无法恢复 内部接口出现异常，请联系华为方支持人员。";
        break;
      case 907135002:
        errMsg = "服务不存在，调用的接口不存在 请检查构建HUAWEIApiClient时设置的API是否正确。";
        break;
      case 907135003:
        errMsg = "ApiClient对象无效";
        break;
      case 907135004:
        errMsg =
            "调用AIDL超时 此错误码只出现在开发者直接调用await接口时，请尝试将超时时间参数加大。如果觉得已经影响业务，请联系华为方支持人员。";
        break;
      case 907135005:
        errMsg = "当前区域不支持此业务 区域不支持此业务。";
        break;
      case 907135006:
        errMsg = "AIDL连接session无效 如果觉得已经影响业务，请联系华为方支持人员。";
        break;
      case 907135700:
        errMsg =
            "调用网关查询应用scope失败 请检查当前应用是否在华为开发者联盟创建并申请相关服务。如果检查都正确，请联系华为方支持人员。";
        break;
      case 907135701:
        errMsg = "OpenGW没有配置scope 请检查当前应用是否在华为开发者联盟创建并申请相关服务。如果检查都正确，请联系华为方支持人员。";
        break;
      case 907135702:
        errMsg = "OpenGW没有配置指纹证书 1、请检查手机网络是否可以正常访问互联网。 \n" +
            "2、检查是否在华为开发者联盟上配置了正确的证书指纹。登录开发者联盟，点击“会员中心”，在“我的产品”点击需要检查证书指纹应用的服务，在“产品服务列表”界面检查“SHA256证书指纹”" +
            " 配置的信息是否和获取的指纹证书一致，如果不一致请修改。\n" +
            "3、如果检查都正确，请联系华为方支持人员。";
        break;
      case 907135703:
        errMsg = "OpenGW没有配置Permission 请检查当前应用是否在华为开发者联盟创建并申请相关服务。如果检查都正确，请联系华为方支持人员。";
        break;
      default:
        errMsg = "unknown";
    }
    return errMsg;
  }
}
