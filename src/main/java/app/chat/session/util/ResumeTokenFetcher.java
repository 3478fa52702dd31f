/*
 * Implements a_2 around one fixed token object and a bizType. fetchResumeInfo looks up resume info
 * for the given token string and, on a result of 1, writes the resume state, endpoints and token
 * string into the held object. Both methods return that same object.
 */
package app.chat.session.util;

import com.kwai.chat.components.mylogger.MyLog;

import i.s.a.a_2;
import i.s.a.b_2;

import java.util.List;

public final  class ResumeTokenFetcher implements a_2 {
  public final b_2 token;
  public final String bizType;

  public ResumeTokenFetcher(b_2 token, String bizType) {
    this.token = token;
    this.bizType = bizType;
  }

  @Override
  public b_2 fetchResumeInfo(String mToken) throws Exception {
    if (token != null) {
      final LoadMoreCallback.ResumeInfo resumeInfo = LoadMoreCallback.getResumeInfo(bizType, mToken);
      if (resumeInfo != null && resumeInfo.mResult == 1) {
        token.xbg = resumeInfo.resumeState;
        List<b_2.a_2> servers = LoadMoreCallback.parseEndPoints(resumeInfo.endPoints);
        if (!CollectionUtils.isEmpty(servers)) {
          token.mServers = servers;
        } else {
          MyLog.e("RickonFileHelper", "resume return NULL endPoints for originalToken=" + mToken);
        }
        token.mToken = mToken;
      }
    } else {
      MyLog.d("RickonFileHelper",  "fetchResumeInfo but applyToken == null");
    }
    return token;
  }

  @Override
  public b_2 fetchRickonToken() throws Exception {
    return token;
  }
}
