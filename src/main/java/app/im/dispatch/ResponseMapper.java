/*
 * Turns a search Result into an Observable, suited to flatMap. A nonzero result code or a missing
 * response becomes an error carrying FailureException with the code and message. Otherwise the
 * member list parsed by ImManagerInternal is emitted once.
 */
package app.im.dispatch;

import com.kwai.imsdk.internal.data.FailureException;

import app.chat.sync.MemberList;
import app.group.proto.SearchProto;
import im.conversation.result.Result;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 返回包装
 */
public class ResponseMapper implements Function<
    Result<SearchProto.Batch>, ObservableSource<MemberList>> {
  public final ImManagerInternal manager;

  public ResponseMapper(ImManagerInternal manager) {
    this.manager = manager;
  }

  @Override
  public ObservableSource<MemberList> apply(
      Result<SearchProto.Batch> result) throws Exception {
    if (result.getResultCode() != 0 || result.getResponse() == null) {
      return Observable.error(new FailureException(
          result.getResultCode(),
          result.getErrorMsg()));
    }
    return Observable.just(ImManagerInternal.parseMemberList(manager, result));
  }
}
