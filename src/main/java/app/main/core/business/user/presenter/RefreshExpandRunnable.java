package app.main.core.business.user.presenter;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

import com.kuaishou.athena.business.user.presenter.UserRecommendTitlePresenter;

/**
 * Runs once the title is laid out: a title longer than the collapsed 5 lines gets the expand toggle
 * (selectedIndex 1), a shorter one none (0); then the toggle state is redrawn.
 */
public class RefreshExpandRunnable implements Runnable {

    public static final int COLLAPSED_LINES = 5;

    public final UserRecommendTitlePresenter presenter;

    public RefreshExpandRunnable(UserRecommendTitlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        TextView title = presenter.titleTextView;
        int width = title.getWidth() - title.getPaddingLeft() - title.getPaddingRight();
        if (width <= 0 || presenter.userRecommend == null) {
            return;
        }
        CharSequence text = title.getText();
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), title.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(title.getLineSpacingExtra(), title.getLineSpacingMultiplier())
                .build();
        presenter.userRecommend.selectedIndex = layout.getLineCount() > COLLAPSED_LINES ? 1 : 0;
        UserRecommendTitlePresenter.refreshExpandState(presenter);
    }
}
