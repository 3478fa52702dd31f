/*
 * Writes debugging dumps of conversations, message lists and the current call stack to the log
 * under one shared tag. Each method logs a banner line first and then one line per item, skipping
 * null items. The conversation list dump runs its loop on a background task, while the others log
 * on the calling thread.
 */
package app.im.util;

import com.kwai.chat.components.mylogger.MyLog;

import app.async.TaskExecutor;
import app.chat.session.util.CollectionUtils;
import app.chat.sync.Conversation;
import app.message.model.ChatMessage;

import java.util.List;

public class ConversationPrinter {
    public static final String TAG = "PrintUtil";

    /**
     * Logs the conversation's identifying fields and counts, then a second section for its last
     * message. A null conversation or a null last message gets an "is empty" banner instead of
     * field lines.
     */
    public static void printConversation(String target, Conversation conversation, String tag) {
        MyLog.v(TAG, "============printConversation " + tag + "===========");
        if (conversation == null) {
            MyLog.v(TAG, "============Conversation is empty===========");
        } else {
            MyLog.v(TAG,
                    "targetId = " + conversation.getTarget() + ", subBiz = " + conversation.getSubBiz() + ", targetType = " + conversation.getTargetType() + ", categoryId = " + conversation.getCategory() + ", unreadMessageCount = " + conversation.getUnreadCount() + ", draft = " + conversation.getDraft());
            MyLog.v(TAG, "============printConversation.LastMessage===========");
            ChatMessage messageModel = conversation.getContentModel();
            if (messageModel == null) {
                MyLog.v(TAG, "============Conversation.LastMessage is empty===========");
            } else {
                MyLog.v(TAG, "clientSeqId = " + messageModel.getClientSeq() + ", messageStatus = " + messageModel.getMessageState() + ", messageType = " + messageModel.getMsgType());

            }
        }
    }


    /**
     * Only the emptiness check runs at call time. The list is read inside the submitted task, so
     * changes made to it after this returns can show up in the dump.
     */
    public static void printConversationList(String tag, final List<Conversation> list, final int printSize) throws Exception {
        MyLog.v(TAG, "============printConversationList===========");
        if (CollectionUtils.isEmpty(list)) {
            MyLog.v(TAG, "============Conversation List is empty===========");
        } else {
            TaskExecutor.submit(() -> {
                // Prints at most printSize entries: with printSize 5 and 3 entries, min gives 3,
                // and a printSize of 0 or less prints nothing. A null entry still uses up one of
                // the slots.
                for (int i = 0; i < Math.min(printSize, list.size()); i++) {
                    Conversation conversation = list.get(i);
                    if (conversation != null) {
                        MyLog.v(TAG, "============缓存数据===========");
                        MyLog.v(TAG, "targetId = "
                                + conversation.getTarget() + ", targetType = " + conversation.getTargetType() + ", categoryId = " + conversation.getCategory() + ", unreadMessageCount = " + conversation.getUnreadCount() + ", draft = " + conversation.getDraft() + ", lastMessage = " + conversation.getContentModel());

                    }
                }
            });

        }
    }

    /**
     * Logs at error level, unlike the other dumps, with one line per non-null message giving its
     * runtime class name, seq, client seq, text and outbound status.
     */
    public static void printMessageList(List<ChatMessage> msgList, String tag) {
        MyLog.e(TAG, "============" + tag + "===========");
        if (CollectionUtils.isEmpty(msgList)) {
            MyLog.e(TAG, "============Message List is empty===========");
        } else {
            for (ChatMessage msg : msgList) {
                if (msg != null) {
                    MyLog.e(TAG,
                            "message="
                                    + msg.getClass().getSimpleName() + ", seqId = " + msg.getSeq() + ", clientSeq = " + msg.getClientSeq() + ", text = " + msg.getText() + ", outBoundStatus = " + msg.getOutboundStatus());

                }
            }
        }
    }

    public static void printStrings(List<String> list, String test) {
        // the built lines are not logged
        String tag = "============" + test + "===========";
        if (!CollectionUtils.isEmpty(list)) {
            for (String item : list) {
                if (item != null) {
                    String value = "value = " + item;
                }
            }
        }
    }

    public static void printCallStack(String test) {
        // The Throwable is created only to capture the stack; its first element is normally this
        // method's own frame, followed by its callers.
        Throwable ex = new Throwable();
        StackTraceElement[] stackElements = ex.getStackTrace();
        MyLog.d(TAG, "============" + test + "===========" + ", thread = " + Thread.currentThread().getName());
        for (int i = 0; i < stackElements.length; i++) {
            // An exception while logging one frame is swallowed, so the remaining frames are still
            // logged.
            try {
                StackTraceElement stackElement = stackElements[i];
                MyLog.d(TAG, "index=" + i + "----------------------------------");
                MyLog.d(TAG, "className=" + stackElement.getClassName());
                MyLog.d(TAG, "fileName=" + stackElement.getFileName());
                MyLog.d(TAG, "methodName=" + stackElement.getMethodName());
                MyLog.d(TAG, "lineNumber=" + stackElement.getLineNumber());
            } catch (Exception e) {
            }

        }
    }
}
