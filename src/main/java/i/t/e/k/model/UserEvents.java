/*
 * Groups holder classes that carry a User, a followed flag, a count, a View, a user id string or
 * an arbitrary key. UserFollowState can name its user either through a User object or through a
 * bare id string, and getUid picks between the two.
 */
package i.t.e.k.model;

import android.view.View;

import com.kuaishou.athena.model.User;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserEvents {

    public static class UserFollowState {
        public int count;
        @Nullable
        public User user;
        @Nullable
        public boolean followed;
        @Nullable
        public View view;
        public String userId;

        /**
         * The no-argument form leaves every field at its default: null references, count 0 and
         * followed false.
         */
        public UserFollowState() {
        }

        public UserFollowState(@Nullable User user, boolean followed) {
            this.user = user;
            this.followed = followed;
        }

        /**
         * The count-only form leaves user, view and userId null, so getUid returns null.
         */
        public UserFollowState(int count) {
            this.count = count;
        }

        public UserFollowState(User user, boolean followed, @Nullable View view) {
            this.user = user;
            this.followed = followed;
            this.view = view;
        }

        public UserFollowState(String userId, boolean followed) {
            this.followed = followed;
            this.userId = userId;
        }

        /**
         * Prefers the User's userId whenever user is set, even if the userId field is also filled;
         * only the String constructor fills that field, so the other constructors rely on user.
         */
        public String getUid() {
            User user = this.user;
            return user != null ? user.userId : this.userId;
        }
    }

    public static class FollowEvent {
        @Nullable
        public User user;
        @Nullable
        public boolean followed;

        public FollowEvent(User user, boolean followed) {
            this.user = user;
            this.followed = followed;
        }
    }

    public static class UserEvent {
        @NonNull
        public final User user;

        public UserEvent(User user) {
            this.user = user;
        }
    }

    public static class KeyHolder {
        public final Object key;

        public KeyHolder(Object key) {
            this.key = key;
        }
    }

    public static class EmptyUserEvent {
    }

    public static class UserIdEvent {
        public final String userId;

        public UserIdEvent(String userId) {
            this.userId = userId;
        }
    }
}
