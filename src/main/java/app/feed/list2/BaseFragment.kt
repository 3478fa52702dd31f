/*
 * Base list fragment with refresh turned off that adds a loading footer to the list, holding a
 * loading animation, a retry text and a container. The load callbacks show either the animation or
 * the retry text and set the container's height to 0 or to 60dp, depending on whether the data
 * source is empty and still loading. The three footer fields are lateinit, so getFooterViews must
 * run before any load callback, or Kotlin throws UninitializedPropertyAccessException. A lazily
 * created id-to-view map speeds up lookups and is cleared in onDestroyView.
 */
package app.feed.list2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.ui.widget.util.DensityUtils
import app.util2.ViewClickUtils
import app.paging.PagedDataSource
import com.kuaishou.athena.R
import com.kuaishou.athena.widget.KwaiLottieAnimationView

abstract class BaseFragment<MODEL> : BaseListFragment2<MODEL>() {
    private lateinit var loadingView: KwaiLottieAnimationView
    private lateinit var retryView: TextView
    private lateinit var containerView: View

    private var viewCache: HashMap<Int, View?>? = null

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    /**
     * Each call inflates a new footer and reassigns the three fields, so they always point at the
     * latest footer.
     */
    override fun getFooterViews(): List<View> {
        return ArrayList<View>().apply {
            val view = LayoutInflater.from(context).inflate(R.layout.list_loading_footer, null, false)
            loadingView = view.findViewById(R.id.img_pull_loading_anim)
            retryView = view.findViewById(R.id.loading_retry)!!
            ViewClickUtils.setClickListener(retryView, RetryClickListener2(this@BaseFragment))
            containerView = view.findViewById(R.id.loading_header)!!
            add(view)
        }
    }

    /**
     * Only a failure on the first page changes the footer: the retry text is shown, and the
     * container collapses to 0 when no data exists or is 60dp tall otherwise. The footer is
     * updated before super is called.
     */
    override fun onLoadError(isFirstPage: Boolean, error: Throwable?) {
        if (isFirstPage) {
            loadingView.visibility = View.GONE
            retryView.visibility = View.VISIBLE
            val lp = containerView.layoutParams
            if (dataSource.isEmpty) {
                lp.height = 0
            } else {
                lp.height = DensityUtils.dpToPx(context, 60f)
            }
        }

        super.onLoadError(isFirstPage, error)
    }

    /**
     * After super runs, the footer returns to the animation. The container collapses only while
     * the source is still loading and either has no previous page or holds no data.
     */
    override fun onDataLoaded(isDataFromCache: Boolean, hasMore: Boolean) {
        super.onDataLoaded(isDataFromCache, hasMore)
        loadingView.visibility = View.VISIBLE
        retryView.visibility = View.GONE
        // isLoading comes from PagedDataSource, so other data sources skip this footer adjustment.
        if (dataSource is PagedDataSource<*, *>) {
            // The is-check on the line above guards this cast; other data sources skip the height
            // change.
            if ((dataSource as PagedDataSource<*, MODEL>).isLoading) {
                val lp = containerView.layoutParams
                // When there is a previous page and some data, the height is deliberately left as
                // it was.
                if (dataSource.hasPrevious() && !dataSource.isEmpty) {
                } else {
                    lp.height = 0
                }
            }
        }
    }

    /**
     * Reads the data source's own isLoading flag rather than the parameter, and applies the same 0
     * or 60dp rule as a first-page error.
     */
    override fun onStatusChanged(isLoading: Boolean, isFirstPage: Boolean) {
        super.onStatusChanged(isLoading, isFirstPage)
        if (dataSource is PagedDataSource<*, *>) {
            if ((dataSource as PagedDataSource<*, MODEL>).isLoading) {
                loadingView.visibility = View.VISIBLE
                retryView.visibility = View.GONE
                val lp = containerView.layoutParams
                if (dataSource.isEmpty) {
                    lp.height = 0
                } else {
                    lp.height = DensityUtils.dpToPx(context, 60f)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView.addOnScrollListener(RefreshOnTopScrollListener(this, dataSource))
    }

    /**
     * The map is created on first use. A lookup that finds nothing stores null, and since a null
     * entry counts as a miss, that id is searched again on the next call.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()

        var view: View? = viewCache!![id]
        if (view == null) {
            // With no fragment view the method returns null and caches nothing.
            view = this.view ?: return null
            view = view.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing stops the next view hierarchy from getting views from the destroyed one.
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }
}
