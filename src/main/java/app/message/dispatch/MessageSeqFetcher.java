package app.message.dispatch;

import app.chat.sync.ChatTarget;
import app.chat.sync.ResultCallback;
import app.im.dispatch.ErrorLogHandler;
import app.im.dispatch.ImManagerInternal;
import app.message.model.ChatMessage;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds messages of a conversation by their client seqs: from the local store first, the rest from
 * the server unless only local ones are wanted. The result keeps the order of the given seqs.
 */
public final class MessageSeqFetcher {

    private static final Map<String, MessageSeqFetcher> INSTANCES = new ConcurrentHashMap<>();

    private final String mSubBiz;

    private MessageSeqFetcher(String subBiz) {
        mSubBiz = subBiz;
    }

    public static MessageSeqFetcher getInstance(String subBiz) {
        String key = subBiz == null ? "" : subBiz;
        MessageSeqFetcher fetcher = INSTANCES.get(key);
        if (fetcher == null) {
            fetcher = new MessageSeqFetcher(subBiz);
            MessageSeqFetcher old = INSTANCES.putIfAbsent(key, fetcher);
            if (old != null) {
                fetcher = old;
            }
        }
        return fetcher;
    }

    public void getMessagesByClientSeqs(ChatTarget scope, List<Long> clientSeqs, ResultCallback<List<ChatMessage>> callback) {
        getMessagesByClientSeqs(scope, clientSeqs, false, callback);
    }

    public void getMessagesByClientSeqs(ChatTarget scope, List<Long> clientSeqs, boolean localOnly,
                                        ResultCallback<List<ChatMessage>> callback) {
        final Map<Long, Integer> order = new HashMap<>();
        for (int i = 0; i < clientSeqs.size(); i++) {
            order.put(clientSeqs.get(i), i);
        }
        List<ChatMessage> local = new ArrayList<>();
        List<Long> missing = new ArrayList<>(clientSeqs);
        for (ChatMessage message : ImManagerInternal.getInstance(mSubBiz).getMessagesLocal(scope)) {
            if (order.containsKey(message.getClientSeq()) && missing.remove(Long.valueOf(message.getClientSeq()))) {
                local.add(message);
            }
        }
        if (missing.isEmpty() || localOnly) {
            Collections.sort(local, (a, b) -> order.get(a.getClientSeq()) - order.get(b.getClientSeq()));
            callback.onSuccess(local);
            return;
        }
        ImManagerInternal.getInstance(mSubBiz).fetchMissingMessages(scope, missing)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(remote -> {
                    List<ChatMessage> all = new ArrayList<>(remote);
                    all.addAll(local);
                    Collections.sort(all, (a, b) -> {
                        Integer ai = order.get(a.getClientSeq());
                        Integer bi = order.get(b.getClientSeq());
                        return (ai == null ? Integer.MAX_VALUE : ai) - (bi == null ? Integer.MAX_VALUE : bi);
                    });
                    callback.onSuccess(all);
                }, new ErrorLogHandler(callback));
    }
}
