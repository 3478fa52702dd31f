/*
 * Adapter that inflates each row from R.layout.YWg and drives it with a single
 * DoDownloadPresenter. Every row gets a payload holder pointing at the adapter's shared entity
 * list and Boolean subject.
 */
package app.download.audio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.download.presenter.DoDownloadPresenter;

import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;
import app.feed.list2.PresenterViewHolder;
import app.db.migration.entity.AudioDownloadEntity;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 下载列表的适配器
 */
public final class DownloadListDataSource extends PresenterAdapter<AudioDownloadEntity> {

    /**
     * Read at each createPayload call, so assigning a new list later affects only payloads created
     * after that.
     */
    public ArrayList<AudioDownloadEntity> entityList;
    public PublishSubject<Boolean> subject;

    /**
     * Leaves entityList and subject null, so payload holders carry nulls until both fields are
     * assigned.
     */
    public DownloadListDataSource() {
    }

    @NotNull
    @Override
    public View createView(@NotNull ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.YWg, parent, false);
    }

    @NotNull
    @Override
    public PlainListPage createPresenter(int viewType) {
        PlainListPage presenters = new PlainListPage();
        presenters.add(new DoDownloadPresenter());
        return presenters;
    }

    @NotNull
    @Override
    public Object createPayload(@Nullable PresenterViewHolder.PresenterParams params, int viewType) {
        // A new holder per call, but every holder shares the same list and subject references, so
        // list changes or subject events made through one row are visible to all rows.
        AudioDownloadHolder holder = new AudioDownloadHolder();
        holder.list = entityList;
        holder.subject = subject;
        return holder;
    }

    public DownloadListDataSource(@NotNull ArrayList<AudioDownloadEntity> list, @NotNull PublishSubject<Boolean> publishSubject) {
        this.entityList = list;
        this.subject = publishSubject;
    }
}
