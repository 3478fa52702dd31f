package com.kuaishou.athena.business.chat.photo;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiShapedImageView;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import com.kuaishou.athena.business.chat.ui.MessageCoreFragment;
import app.chat.message.model.MessageWrapper;
import app.chat.message.photo.MessagePhotoPreDrawListener;
import app.chat.message.photo.PhotoListAdapter;
import app.chat.message.photo.PhotoPreviewFragmentBinding;
import app.chat.message.photo.PreviewAlphaAnimListener;
import app.chat.message.photo.PreviewConfirmClickListener;
import app.chat.message.photo.PreviewHideAnimListener;
import app.feed.list2.ItemClickListener;
import app.message.model.ChatMessage;

/**
 * Full-screen pager over the image messages of a chat, opened on the tapped one. It fades in over
 * the chat; a tap closes it, shrinking the photo back to its place in the message list when the
 * host knows that place. A long press offers the photo viewer of the host.
 */
public class MessagePhotoPreviewFragment extends BaseFragment
        implements ItemClickListener<FullscreenPhotoViewHolder>, PhotoListAdapter.OnPhotoLongClickListener {

    public static final long ANIM_DURATION = 250L;

    /** What the host (the chat screen) tells the preview. */
    public interface PreviewCallback {

        /** Place of the message on the screen, or null when it is not shown. */
        Rect getItemRect(ChatMessage message);
    }

    public RecyclerView mRecyclerView;
    public KwaiShapedImageView mVisibaleImage;
    public FrameLayout mBackground;
    public View rootView;

    public List<ChatMessage> messages = new ArrayList<>();
    public ChatMessage firstMessage;
    public Rect sourceRect;
    public PhotoListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public PhotoPreviewFragmentBinding binding;
    public boolean closing;

    public void setData(List<ChatMessage> imageMessages, ChatMessage first, Rect extra) {
        messages = imageMessages != null ? imageMessages : new ArrayList<ChatMessage>();
        firstMessage = first;
        sourceRect = extra;
        closing = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.message_photo_preview, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = new PhotoPreviewFragmentBinding(this, view);
        rootView.setAlpha(0f);
        mVisibaleImage.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        adapter = new PhotoListAdapter(this, this);
        adapter.setList(messages);
        mRecyclerView.setAdapter(adapter);
        if (firstMessage != null && adapter.getPosition(firstMessage) >= 0) {
            layoutManager.scrollToPosition(adapter.getReversedPosition(firstMessage));
        }
        mRecyclerView.getViewTreeObserver().addOnPreDrawListener(new MessagePhotoPreDrawListener(this));
    }

    /** Fades the preview in once the first page is laid out. */
    public void animateIn() {
        FullscreenPhotoViewHolder holder = currentHolder();
        if (holder == null) {
            rootView.setAlpha(1f);
            rootView.setBackgroundColor(Color.BLACK);
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(rootView, View.ALPHA, 0f, 1f);
        animator.setDuration(ANIM_DURATION);
        animator.addListener(new PreviewAlphaAnimListener(this, holder.mPreview));
        animator.start();
    }

    /** A tap on a photo closes the preview. */
    @Override
    public void onItemClick(View view, int position, FullscreenPhotoViewHolder holder) {
        if (closing) {
            return;
        }
        closing = true;
        ChatMessage current = currentMessage();
        Rect target = current != null && getActivity() instanceof PreviewCallback
                ? ((PreviewCallback) getActivity()).getItemRect(current) : null;
        FullscreenPhotoViewHolder currentHolder = holder != null ? holder : currentHolder();
        if (currentHolder == null) {
            finishFromFragment(this);
            return;
        }
        View image = currentHolder.mPreview;
        android.view.ViewPropertyAnimator animator = image.animate().setDuration(ANIM_DURATION)
                .setListener(new PreviewHideAnimListener(this, currentHolder.mPreview));
        if (target != null && image.getWidth() > 0 && image.getHeight() > 0) {
            int[] location = new int[2];
            image.getLocationOnScreen(location);
            animator.scaleX((float) target.width() / image.getWidth())
                    .scaleY((float) target.height() / image.getHeight())
                    .translationX(target.centerX() - (location[0] + image.getWidth() / 2f))
                    .translationY(target.centerY() - (location[1] + image.getHeight() / 2f));
        } else {
            animator.alpha(0f);
        }
        animator.start();
    }

    /** A long press offers the photo viewer of the host for the photo. */
    @Override
    public void onPhotoLongClick(View view, ChatMessage item, FullscreenPhotoViewHolder holder) {
        if (getActivity() == null || item == null) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setItems(new CharSequence[]{getString(R.string.message_photo_open_viewer)},
                        new PreviewConfirmClickListener(this, item))
                .show();
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
        super.onDestroyView();
    }

    private ChatMessage currentMessage() {
        if (layoutManager == null || adapter == null) {
            return firstMessage;
        }
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            position = layoutManager.findFirstVisibleItemPosition();
        }
        ChatMessage message = adapter.getItem(position);
        return message != null ? message : firstMessage;
    }

    private FullscreenPhotoViewHolder currentHolder() {
        if (mRecyclerView == null || mRecyclerView.getChildCount() == 0) {
            return null;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(0));
        return holder instanceof FullscreenPhotoViewHolder ? (FullscreenPhotoViewHolder) holder : null;
    }

    public static View getRootView(MessagePhotoPreviewFragment fragment) {
        return fragment.rootView;
    }

    /** Removes the preview from its activity. */
    public static void finishFromFragment(MessagePhotoPreviewFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || !fragment.isAdded()) {
            return;
        }
        activity.getSupportFragmentManager().popBackStackImmediate();
        fragment.closing = false;
    }

    /** Opens the photo viewer of the host (MessageActionListener.hidePreview) on {@code message}. */
    public static void openMessagePhoto(MessagePhotoPreviewFragment fragment, ChatMessage message) {
        if (!(fragment.getActivity() instanceof MessageCoreFragment.MessageActionListener)) {
            return;
        }
        List<MessageWrapper> wrappers = new ArrayList<>(fragment.messages.size());
        for (ChatMessage chatMessage : fragment.messages) {
            if (chatMessage != null) {
                wrappers.add(new MessageWrapper(chatMessage));
            }
        }
        ((MessageCoreFragment.MessageActionListener) fragment.getActivity()).hidePreview(wrappers, message, fragment.sourceRect);
    }
}
