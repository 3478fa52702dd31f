/*
 * Shows a paged list of audio download entries whose start parameters come from TempDataCache,
 * looked up by the id passed under the "PASS_BACK_PARAMS" argument. If those parameters name
 * nothing to load, it closes the host activity. onCreate settles initParams, and createDataSource
 * then hands them to DownloadListLoader; initParams is lateinit, so it must be set before that
 * call. The adapter and both presenters share one list and one subject, so they work on the same
 * items and boolean events. The presenters are made for each view and destroyed with it.
 */
package app.download.list

import android.os.Bundle
import android.view.View
import com.kuaishou.athena.R
import com.kuaishou.athena.business.download.presenter.DoDownloadBottomPresenter
import com.kuaishou.athena.business.download.presenter.DoDownloadTitlePresenter
import app.db.migration.entity.AudioDownloadEntity
import app.download.audio.DownloadListDataSource
import app.download.list.model.DownloadListParams
import app.download.list.loader.DownloadListLoader
import app.feed.list2.BaseListFragment2
import app.feed.list2.PresenterAdapter
import app.cache.TempDataCache
import app.datasource.api.PageDataSource
import io.reactivex.subjects.PublishSubject

class DownloadListFragment : BaseListFragment2<AudioDownloadEntity>() {
    private lateinit var initParams: DownloadListParams // 初始参数
    private val list = ArrayList<AudioDownloadEntity>()
    private val subject = PublishSubject.create<Boolean>()
    private var titlePresenter: DoDownloadTitlePresenter? = null
    private var bottomPresenter: DoDownloadBottomPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TempDataCache.get(arguments?.getString("PASS_BACK_PARAMS"))?.let {
            (it.data as? DownloadListParams)?.let {
                initParams = it
            }
        }
        // 0、传参是否异常
        if (!::initParams.isInitialized) {
            // Reached when the cache had no entry or held another type; the checks below still
            // finish the activity unless one of these default fields is non-empty.
            initParams = DownloadListParams()
        }
        // The screen stays as soon as any one of cursor, toItems() or itemId is non-empty; each
        // return skips the remaining checks.
        initParams?.cursor?.let {
            if (it.isNotEmpty()) {
                return
            }
        }
        initParams?.toItems()?.let {
            if (it.isNotEmpty()) {
                return
            }
        }
        initParams?.itemId?.let {
            if (it.isNotEmpty()) {
                return
            }
        }
        // Reached only when all three are null or empty.
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here because onViewCreated makes fresh presenters each time the view is
        // rebuilt.
        titlePresenter?.destroy()
        bottomPresenter?.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titlePresenter = DoDownloadTitlePresenter()
        titlePresenter?.create(view)
        // Only the title presenter also gets dataSource.
        titlePresenter?.bind(subject, dataSource, list)
        bottomPresenter = DoDownloadBottomPresenter()
        bottomPresenter?.create(view)
        bottomPresenter?.bind(subject, list)
    }

    override fun getLayoutResId(): Int {
        return R.layout.OVg
    }

    override fun createDataSource(): PageDataSource<*, AudioDownloadEntity> {
        return DownloadListLoader(initParams)
    }

    override fun createListAdapter(): PresenterAdapter<AudioDownloadEntity> {
        return DownloadListDataSource(list, subject)
    }
}
