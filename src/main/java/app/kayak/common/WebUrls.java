/*
 * Holds web addresses as constants. Some are full URLs and others are paths starting with "/".
 * buildUrl passes WEB_BASE_URL and a path to StringUtils2.concat to form a full address. The full
 * URLs are used as they stand.
 */
package app.kayak.common;

import app.helper.StringUtils2;


public class WebUrls {

  public static final String WEB_BASE_URL = "https://web.example";
  /**
   * A plain http host, separate from WEB_BASE_URL. buildUrl never uses it.
   */
  public static final String TEST_HOST_URL = "http://test.example";

  //举报反馈
  public static final String REPORT_FEEDBACK_PATH = "/html/spaceship/app/report/index.html?type=feedback";

  //内容举报
  public static final String REPORT_CONTENT_PATH = "/html/spaceship/app/report/index.html?type=content";

  //个人主页举报
  public static final String REPORT_USER_PATH = "/html/spaceship/app/report/index.html?type=user";
  public static final String AGREEMENTS_PATH = "/html/spaceship/app/agreements/index.html";
  public static final String USER_AGREEMENT_URL = "https://web.example/html/docs/app/content/index.html?cid=useragreement&app=kayak";
  public static final String PRIVACY_POLICY_URL = "https://web.example/html/docs/app/content/index.html?cid=policy&app=kayak";

  //系统消息
  public static final String SYSTEM_MESSAGE_PATH = "/html/portal/app/message/index.html?system=0";


  public static final String CMPASSPORT_CONTRACT_URL = "https://wap.cmpassport.com/resources/html/contract.html";
  /**
   * The query ends with an empty returnUrl value.
   */
  public static final String TELECOM_AGREEMENT_URL = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=E_189&hidetop=true&returnUrl=";
  public static final String WOSTORE_DISCLAIMER_URL = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";


  //用户举报
  public static final String REPORT_USER_ID_PATH = "/html/portal/app/report/index.html?type=user&userId=";
  //举报Item
  public static final String REPORT_ITEM_ID_PATH = "/html/portal/app/report/index.html?type=item&itemId=";

  //评论举报
  public static final String REPORT_COMMENT_PATH = "/html/portal/app/report/index.html?type=comment";

  /**
   * The query after "#" sits in the URL fragment. Browsers do not send fragments to the server, so
   * page script reads these values.
   */
  public static final String WITHDRAW_TEST_URL = "https://wallet-test.example/pay/account/withdraw/index.html#/index?accountGroupKey=KAYAK_CASH_ACCOUNT&providers=ALIPAY,WECHAT";
  //withdrawUrl
  public static final String WITHDRAW_URL = "https://wallet.example/pay/account/withdraw/index.html#/index?accountGroupKey=KAYAK_CASH_ACCOUNT&providers=ALIPAY,WECHAT";

  public static final String INFRINGEMENT_COMPLAINT_URL = "https://h5.example/html/docs/app/content/index.html?cid=Infringementcomplaint&app=kayak&layoutType=1";//侵权申诉

  /**
   * Always prefixes WEB_BASE_URL and never TEST_HOST_URL. The argument should start with "/", as
   * the path constants above do.
   */
  public static String buildUrl(String lastString) {
    return StringUtils2.concat(WEB_BASE_URL, lastString);
  }
}
