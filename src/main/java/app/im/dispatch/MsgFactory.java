/*
 * Builds the ChatMessage subclass that matches a provider's message type. Custom type 2 is first
 * offered to the replaceable filter. Every other type, and type 2 when the filter rejects it, goes
 * through a switch of built-in classes, and unknown or disabled types go to the replaceable
 * resolver. Each message built this way then parses its content bytes and, when it is a
 * BaseMessage, caches its uri.
 */
package app.im.dispatch;

import com.kwai.imsdk.msg.NoticeMsg;
import com.kwai.imsdk.msg.TextMsg;

import app.chat.sync.ConversationResolver;
import app.chat.sync.MessageFilter;
import app.message.model.AudioMessage;
import app.message.model.ChatMessage;
import app.message.model.CustomMessage;
import app.message.model.CardMessage;
import app.message.model.EmotionMessage;
import app.message.model.FileMessage;
import app.message.model.ForwardMessage;
import app.message.model.ImageMessage;
import app.message.model.RecalledMessage;
import app.message.model.RedPacketMessage;
import app.message.model.ReferenceMessage;
import app.message.model.UnknownTipsMessage;
import app.message.model.VideoMessage;
import app.message.model.TextMessage;
import app.im.model.ClientSeqProvider;

/**
 * 消息工厂
 */
public class MsgFactory {
  public static final ConversationResolver DEFAULT_FACTORY =
      new DefaultMsgFactory();
  public static final MessageFilter REJECT_FILTER = new RejectAllFilter();
  public static final int MAX_BUILTIN_TYPE = 999;
  public static final int UNKNOWN_TYPE = -1;
  /**
   * Both hooks are static and shared by all callers, so setFilter and setFactory swap them for the
   * whole process.
   */
  public static MessageFilter filter = REJECT_FILTER;
  public static ConversationResolver sFactory = DEFAULT_FACTORY;

  public static ChatMessage createMsg(ClientSeqProvider provider) {
    ChatMessage message = null;
    if (provider == null) {
      return message;
    } else if (provider.getMsgType() == 2) {
      final CustomMessage msg = new CustomMessage(provider);
      // A custom message the filter accepts is returned here already parsed and skips the uri step
      // below. With the default RejectAllFilter this never happens, and type 2 ends in the default
      // branch.
      if (filterMsg(msg)) {
        return msg;
      }
    }
    int msgType = provider.getMsgType();
    // 未启用的内置类型按未知类型处理
    msgType = ImManagerInternal.getInstance().isFeatureEnabled(provider.getMsgType())
              || msgType > MAX_BUILTIN_TYPE ? provider.getMsgType() : UNKNOWN_TYPE;
    // For example, type 1 with its feature disabled becomes -1 and reaches the resolver instead of
    // ImageMessage, while type 1000 is above 999 and is kept without the feature check.
    switch (msgType) {
      case 13:
        message = new ForwardMessage(provider);
        break;
      case 1:
        message = new ImageMessage(provider);
        break;
      case 5:
        message = new EmotionMessage(provider);
        break;
      case 0:
        message = new TextMsg(provider);
        break;
      case 3:
        message = new AudioMessage(provider);
        break;
      case 4:
        message = new VideoMessage(provider);
        break;
      case 200:
        message = new ReferenceMessage(provider);
        break;
      case 203:
        message = new RecalledMessage(provider);
        break;
      case 6:
        message = new FileMessage(provider);
        break;
      case 10:
        message = new NoticeMsg(provider);
        break;
      case 11:
        message = new TextMessage(provider);
        break;
      case 501:
        message = new CardMessage(provider);
        break;
      case 12:
        message = new RedPacketMessage(provider);
        break;
      default:
        // The resolver gets the type as rewritten above, so disabled types arrive as -1; a null
        // result falls back to UnknownTipsMessage.
        message = sFactory.resolve(provider, msgType);
        if (message == null) {
          message = new UnknownTipsMessage(provider);
        }
        break;
    }
    final byte[] contentBytes = message.getContentBytes();
    if (contentBytes != null) {
      message.handleContent(contentBytes);
    }
    if (message instanceof BaseMessage) {
      final BaseMessage msg = (BaseMessage) message;
      msg.uri = msg.getUri();
    }
    return message;
  }

  public static void setFilter(MessageFilter filter) {
    MsgFactory.filter = filter;
  }

  public static void setFactory(ConversationResolver factory) {
    sFactory = factory;
  }

  /**
   * Parses the content before asking the filter, so the filter sees a filled-in message; a null
   * message is rejected.
   */
  public static boolean filterMsg(CustomMessage msg) {
    if (msg == null) {
      return false;
    }
    final byte[] contentBytes = msg.getContentBytes();
    if (contentBytes != null) {
      msg.handleContent(contentBytes);
    }
    return filter.matches(msg);
  }
}
