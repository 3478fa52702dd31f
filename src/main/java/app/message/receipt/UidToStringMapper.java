/*
 * Turns a user ID into the string form of its uid field, for the ID lists of fetchReceiptDetail.
 */
package app.message.receipt;

import app.card.proto.MessageTypes;

import io.reactivex.functions.Function;

public final class UidToStringMapper implements Function<MessageTypes.UserId, String> {
  @Override
  public String apply(MessageTypes.UserId userId) {
    return String.valueOf(userId.uid);
  }
}
