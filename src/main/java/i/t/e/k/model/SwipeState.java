/*
 * Holds a swipe's identity, SwipeType, state code, alpha and scale behind chained setters, and
 * builds a list of blocking views around a target. SwipeTargetBuilder expects setTargetId, then
 * setTarget, then computeBlockingViews: setTarget fixes rootView from targetId, and
 * computeBlockingViews walks down from targetView along rootView's ancestors. It collects each
 * visible, untagged view beside that path into the reused blockingViews list.
 */
package i.t.e.k.model;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.swipe.SwipeType;

import app.podcast.model.FeedItem;
import app.swipe.SwipeEvent;

import java.util.ArrayList;
import java.util.List;

public class SwipeState {
    public static final int STATE_NORMAL = 1;
    public static final int STATE_OPENED = 3;
    public static final int STATE_SWIPING = 2;
    public float alpha;
    public int mIdentity;

    /**
     * Starts at 0, which matches none of the STATE_ constants, until setState assigns one.
     */
    @StateFlag
    public int mState;
    public SwipeType mType;
    public float scale = 1.0f;

    public SwipeState(int mIdentity, SwipeType mType) {
        this.mIdentity = mIdentity;
        this.mType = mType;
    }

    /**
     * A null event yields identity 0 and SwipeType.NONE rather than throwing; otherwise identity
     * and type are copied from the event, and state, alpha and scale keep their defaults.
     */
    public static SwipeState fromSource(SwipeEvent ev) {
        if (ev == null) {
            return new SwipeState(0, SwipeType.NONE);
        }
        return new SwipeState(ev.mIdentity, ev.mType);
    }

    public SwipeState setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public SwipeState setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public SwipeState setState(@StateFlag int state) {
        this.mState = state;
        return this;
    }

    public static class SwipeModelHolder {
        public FeedItem model;

        public SwipeModelHolder(FeedItem model) {
            this.model = model;
        }
    }

    public static class SwipeTargetBuilder {
        /**
         * Reused across computations; computeBlockingViews clears it only when rootView is
         * non-null.
         */
        public List<View> blockingViews = new ArrayList();
        public int mIdentity;
        public int offset;
        public View rootView;
        public View targetView;
        /**
         * With -1, setTarget makes the target view itself rootView, which leaves blockingViews
         * empty.
         */
        public int targetId = -1;
        /**
         * Index of targetView within its parent, or -1 until setTarget finds it there.
         */
        public int targetIndex = -1;

        // Walks down from interceptNode and collects the visible views that are not on the parent chain of rootView.
        private void collectBlockingViews(List<ViewGroup> parents, ViewGroup interceptNode) {
            if (interceptNode != null && interceptNode != this.rootView) {
                // A node off rootView's ancestor chain cannot contain rootView, so it is added
                // whole and not descended into.
                if (!parents.contains(interceptNode)) {
                    addBlockingView(interceptNode);
                    return;
                } else if (interceptNode.getChildCount() > 0) {
                    for (int i = 0; i < interceptNode.getChildCount(); i++) {
                        View child = interceptNode.getChildAt(i);
                        if (child != this.rootView) {
                            if (child instanceof ViewGroup) {
                                if (!parents.contains(child)) {
                                    addBlockingView(child);
                                } else {
                                    // Only ancestors of rootView are descended into: for target A
                                    // holding B and D, where B holds rootView R and E, the walk
                                    // adds E, then D.
                                    collectBlockingViews(parents, (ViewGroup) child);
                                }
                            } else {
                                addBlockingView(child);
                            }
                        }
                    }
                    return;
                } else {
                    return;
                }
            }
        }

        /**
         * Adds each ViewGroup ancestor of view, nearest first, and stops at the first parent that
         * is not a ViewGroup; view itself is not included.
         */
        private void collectParents(List<ViewGroup> parents, View view) {
            if (view.getParent() instanceof ViewGroup) {
                parents.add((ViewGroup) view.getParent());
                collectParents(parents, (ViewGroup) view.getParent());
            }
        }

        // Views tagged with R.id.swipe_ignore are left out.
        private void addBlockingView(View view) {
            // Invisible and gone views are skipped.
            if (view != null && view.getVisibility() == View.VISIBLE && view.getTag(R.id.swipe_ignore) == null) {
                this.blockingViews.add(view);
            }
        }

        /**
         * A null view, or one whose parent is not a ViewGroup, changes nothing; otherwise rootView
         * is resolved now from targetId, so setTargetId must come before this call.
         */
        public SwipeTargetBuilder setTarget(View view) {
            if (view != null && (view.getParent() instanceof ViewGroup)) {
                this.targetView = view;
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                int i = 0;
                while (true) {
                    if (i >= viewGroup.getChildCount()) {
                        break;
                    } else if (viewGroup.getChildAt(i) != view) {
                        i++;
                    } else {
                        this.targetIndex = i;
                        break;
                    }
                }
                int id = this.targetId;
                if (id == -1) {
                    this.rootView = view;
                } else if (view instanceof ViewGroup) {
                    this.rootView = view.findViewById(id);
                }
            }
            return this;
        }

        public void computeBlockingViews() {
            // Returning before the clear keeps the previous list when rootView is null, for
            // example after an id that matched no view.
            if (this.rootView == null) {
                return;
            }
            this.blockingViews.clear();
            if (this.targetView == null) {
                return;
            }
            ArrayList<ViewGroup> viewGroups = new ArrayList<>();
            collectParents(viewGroups, this.rootView);
            View view = this.targetView;
            // A target that is not a ViewGroup leaves the list empty.
            if (view instanceof ViewGroup) {
                collectBlockingViews(viewGroups, (ViewGroup) view);
            }
        }

        public SwipeTargetBuilder setTargetId(int id) {
            this.targetId = id;
            return this;
        }

        public SwipeTargetBuilder setIdentity(int identity) {
            this.mIdentity = identity;
            return this;
        }

        public SwipeTargetBuilder setOffset(int offset) {
            this.offset = offset;
            return this;
        }
    }

    public @interface StateFlag {
    }
}
