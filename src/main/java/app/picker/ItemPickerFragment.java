/*
 * Shows a screen for writing a recommendation over a list of recommended episodes loaded from the
 * app database. onViewCreated runs the query off the main thread and hands the results and root
 * view to a consumer on the main thread. bindViews then lays out the bar, keyboard placeholders,
 * list, text field and buttons, or finishes the activity when there are no items. ItemAdapter
 * shares its items list with the click listeners, and deleting a row resizes the list or, at zero
 * items, closes the screen. The static accessors give other classes in the package access to
 * private members and steps.
 */
package app.picker;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.db.AppDatabase;
import com.kuaishou.athena.image.KwaiBindableImageView;

import app.main.AppPrefs;
import app.base.BaseFragment;
import app.podcast.core.feature.comment.keyboard.InputLayout;
import app.podcast.core.feature.comment.keyboard.helper.InputMethodHelper;
import app.db.migration.entity.EpisodeRecommendEntity;
import app.StatusBarUtils;
import app.ui.widget.util.DensityUtils;
import app.emotion.thread.Schedulers;
import app.helper.StringUtils2;
import app.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ItemPickerFragment extends BaseFragment {

  /**
   * Argument keys read by parseArguments. Only PARAM_ITEM_ID has to be non-empty.
   */
  public static final String PARAM_TITLE = "PARAM_TITLE";
  public static final String PARAM_CONTENT = "PARAM_CONTENT";
  public static final String PARAM_ITEM_ID = "PARAM_ITEM_ID";
  public static final String PARAM_PASS_BACK = "PARAM_PASS_BACK";
  public static final String PARAM_AVATAR = "PARAM_AVATAR";

  /**
   * Null until onViewCreated starts the database query. It is exposed through getDisposable.
   */
  public Disposable disposable = null;
  public RecyclerView recyclerView;
  /**
   * Built by parseArguments. It stays null when the arguments are missing or have no item id.
   */
  public EpisodeRecommendEntity selectedItem;

  /**
   * A single item gets a fixed 105dp list, and two or more get 158dp so that extra rows scroll.
   * The last row is then scrolled into view. The method expects recyclerView to be set and the
   * list to be non-empty, which bindViews and removeItem ensure before calling it.
   */
  private void adjustListHeight(List<EpisodeRecommendEntity> list) {
    // dpToPx needs a context, so a detached fragment skips the resize.
    if (getContext() == null) {
      return;
    }

    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
    if (list.size() == 1) {
      layoutParams.height = DensityUtils.dpToPx(getContext(), 105.0f); // 每个105
    } else {
      layoutParams.height = DensityUtils.dpToPx(getContext(), 158.0f); // 最多2个158
    }

    recyclerView.setLayoutParams(layoutParams);
    recyclerView.scrollToPosition(list.size() - 1);
  }

  /**
   * Returns false when there are no arguments or the item id is empty. Otherwise it fills
   * selectedItem, and the remaining fields may be null.
   */
  private boolean parseArguments() {
    if (getArguments() == null) {
      return false;
    }

    Bundle args = getArguments();
    String title = args.getString(PARAM_TITLE);
    String content = args.getString(PARAM_CONTENT);
    String avatar = args.getString(PARAM_AVATAR);
    String itemId = args.getString(PARAM_ITEM_ID);
    String passBack = args.getString(PARAM_PASS_BACK);
    if (TextUtils.isEmpty(itemId)) {
      return false;
    }

    selectedItem = new EpisodeRecommendEntity();
    selectedItem.avatar = avatar;
    selectedItem.itemId = itemId;
    selectedItem.title = title;
    selectedItem.content = content;
    selectedItem.passbackParam = passBack;

    return true;
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.qVg, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The query runs on the async scheduler and results arrive on the main thread, where views may
    // be touched. The root view is handed to the success consumer, and the subscription is kept in
    // disposable.
    disposable =
        AppDatabase.getInstance(KwaiApp.theApp)
            .episodeRecommendDao()
            .getAll()
            .subscribeOn(Schedulers.ASYNC)
            .observeOn(Schedulers.MAIN)
            .subscribe(new ItemsLoadedConsumer(this, view), new ErrorFinishConsumer(this));
  }

  private void bindViews(View view, List<EpisodeRecommendEntity> items) {

    // With no items, the screen is closed and nothing is bound.
    if (CollectionUtils.isEmpty(items)) {
      // finish
      if (getActivity() != null) {
        getActivity().finish();
      }
      return;
    }

    // top tool bar need margin status bar height
    View bar = view.findViewById(R.id.GJg);
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bar.getLayoutParams();
    // Pushes the bar below the status bar.
    layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(getActivity());
    bar.setLayoutParams(layoutParams);

    // 输入框的自定义键盘
    View showKeyboardView = view.findViewById(R.id.eTg);
    View showStickView = view.findViewById(R.id.fTg);
    // The callback sizes one of two placeholder views to the keyboard height and shows it while
    // hiding the other. The first is used when a bottom panel is needed, the second otherwise.
    InputMethodHelper.attach(
        this.getActivity(),
        (ViewGroup) getActivity().findViewById(android.R.id.content),
        (InputLayout) view.findViewById(R.id.XKg),
        finalNeedBottomPanelView -> {
          if (finalNeedBottomPanelView) {
            showKeyboardView.getLayoutParams().height =
                InputMethodHelper.getKeyboardHeight(getContext());
            showKeyboardView.setVisibility(View.VISIBLE);
            showStickView.setVisibility(View.GONE);
            showKeyboardView.requestLayout();
          } else {
            showStickView.getLayoutParams().height = InputMethodHelper.getKeyboardHeight(getContext());
            showStickView.setVisibility(View.VISIBLE);
            showKeyboardView.setVisibility(View.GONE);
            showStickView.requestLayout();
          }
        });

    // items
    recyclerView = (RecyclerView) view.findViewById(R.id.LMg);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // The adapter and the two click listeners below receive the same items list, so removals made
    // through the adapter are visible to them.
    recyclerView.setAdapter(new ItemAdapter(items));
    adjustListHeight(items); // 总高度158，如果item<2，则给个定值

    // edit text requestFocus and show keyboard
    final EditText recommendText = (EditText) view.findViewById(R.id.IDg);
    recommendText.requestFocus();
    recommendText.getViewTreeObserver().addOnGlobalLayoutListener(new ShowKeyboardListener(this, recommendText));

    // Restores the last saved recommendation text and puts the cursor at its end. For a
    // 12-character text, the selection is placed at 12.
    String text = AppPrefs.getLastRecommendEpisodeText();
    if (!TextUtils.isEmpty(text)) {
      recommendText.setText(text);
      recommendText.setSelection(text.length());
    }

    view.findViewById(R.id.OFg).setOnClickListener(new FinishClickListener(this));
    view.findViewById(R.id.DPg).setOnClickListener(new AddRecommendClickListener(this, items, recommendText));
    view.findViewById(R.id.FPg).setOnClickListener(new PublishClickListener(this, recommendText, items));
  }

  /**
   * Calling this also fills selectedItem as a side effect.
   */
  public static boolean isArgumentValid(ItemPickerFragment fragment) {
    return fragment.parseArguments();
  }

  public static List getItems(ItemAdapter adapter) {
    return adapter.items;
  }

  public static void setupViews(ItemPickerFragment fragment, View view, List items) {
    fragment.bindViews(view, items);
  }

  public static EpisodeRecommendEntity getSelectedItem(ItemPickerFragment fragment) {
    return fragment.selectedItem;
  }

  public static Disposable getDisposable(ItemPickerFragment fragment) {
    return fragment.disposable;
  }

  public static void refreshHeight(ItemPickerFragment fragment, List list) {
    fragment.adjustListHeight(list);
  }

  public static void removeItemAt(ItemAdapter adapter, int position) {
    adapter.removeItem(position);
  }

  class ItemAdapter extends RecyclerView.Adapter {

    public List<EpisodeRecommendEntity> items;
    public final ItemPickerFragment fragment = ItemPickerFragment.this;

    // Reached by RemoveItemClickListener and RemoveItemObserver.
    public static void removeItemAt(ItemAdapter adapter, int index) {
      adapter.removeItem(index);
    }

    public ItemAdapter(List<EpisodeRecommendEntity> items) {
      this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new ItemViewHolder(
          StringUtils2.inflate(parent, R.layout.iXg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
      // For a list of three, row 0 shows only the top spacer, row 1 a divider, and row 2 a divider
      // plus the bottom spacer. A single item shows the top and bottom spacers with no divider.
      EpisodeRecommendEntity data = items.get(position);
      if (position != 0) {
        ((ItemViewHolder) viewHolder).dividerView.setVisibility(View.VISIBLE);
      } else {
        ((ItemViewHolder) viewHolder).dividerView.setVisibility(View.GONE);
      }

      if (position == 0) {
        ((ItemViewHolder) viewHolder).topView.setVisibility(View.VISIBLE);
      } else {
        ((ItemViewHolder) viewHolder).topView.setVisibility(View.GONE);
      }

      if (position == getItemCount() - 1) {
        ((ItemViewHolder) viewHolder).bottomView.setVisibility(View.VISIBLE);
      } else {
        ((ItemViewHolder) viewHolder).bottomView.setVisibility(View.GONE);
      }

      ((ItemViewHolder) viewHolder).titleView.setText(data.title);
      ((ItemViewHolder) viewHolder).contentView.setText(data.content);
      ((ItemViewHolder) viewHolder).avatarView.bindUrl(data.avatar);
      // The delete button appears only when more than one item exists, so the last remaining row
      // cannot be deleted from the list.
      if (getItemCount() > 1) {
        ((ItemViewHolder) viewHolder).deleteView.setVisibility(View.VISIBLE);
      } else {
        ((ItemViewHolder) viewHolder).deleteView.setVisibility(View.GONE); // 只有一个时候不能删除
      }

      ((ItemViewHolder) viewHolder).deleteView.setOnClickListener(new RemoveItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
      // A null list counts as empty.
      if (items == null) {
        return 0;
      }
      return items.size();
    }

    /**
     * Removes from the shared list. At zero items, the activity finishes without redrawing.
     * Otherwise all rows are rebound, which refreshes the positions captured by delete listeners
     * and the first and last row spacers, and the list is resized; going from 2 items to 1, for
     * example, shrinks it from 158dp to 105dp.
     */
    private void removeItem(int index) {
      items.remove(index);
      if (items.size() == 0) {
        if (getActivity() != null) {
          getActivity().finish();
        }
      } else {
        notifyDataSetChanged();
        refreshHeight(ItemPickerFragment.this, items);
      }
    }

    /**
     * Holds each row's subviews, looked up once when the holder is created.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
      public KwaiBindableImageView avatarView;
      public TextView titleView;
      public TextView contentView;
      public ImageView deleteView;
      public View dividerView;
      public View topView;
      public View bottomView;

      public ItemViewHolder(@NonNull View itemView) {
        super(itemView);

        avatarView = (KwaiBindableImageView) itemView.findViewById(R.id.NFg);
        titleView = (TextView) itemView.findViewById(R.id.GPg);
        contentView = (TextView) itemView.findViewById(R.id.EPg);
        deleteView = (ImageView) itemView.findViewById(R.id.PFg);
        dividerView = itemView.findViewById(R.id.cTg);
        topView = itemView.findViewById(R.id.dTg);
        bottomView = itemView.findViewById(R.id.bTg);
      }
    }
  }
}
