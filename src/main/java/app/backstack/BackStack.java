/*
 * Keeps an ordered list of screens with a cursor on the one on display, and shows whichever screen
 * the cursor lands on by calling switchTo with the shared data. push only appends, so next is
 * needed to show the first screen. A removed screen gets onDiscard before the following one is
 * shown.
 */
package app.backstack;

import java.util.LinkedList;

import io.reactivex.functions.Consumer;

public class BackStack<T extends Validatable> {

    public interface Callback {
        void onResult(boolean success);
    }

    public interface Removable extends Screen {
        void onDiscard();
    }

    public interface Screen<T extends Validatable> {
        /**
         * immediate is true when moving forward or when a later entry slides into the removed
         * slot, and false when falling back to an earlier entry.
         */
        void switchTo(BackStack<T> backStack, T data, boolean immediate);

        void validate(Consumer<Boolean> onSuccess, Consumer<? super Throwable> onError);
    }

    public void next() {
        // Empty list: -1 >= -1 returns at once. One entry with cursor -1: the cursor becomes 0 and
        // that entry is shown.
        if (cursor >= entries.size() - 1) {
            return;
        }
        cursor++;

        if (cursor >= 0) {
            entries.get(cursor).switchTo(this, data, true);
        }
    }

    public void push(Screen<T> screen) {
        entries.add(screen);
    }

    public void previous() {
        if (cursor <= 0) {
            return;
        }
        cursor--;

        if (cursor >= 0) {
            entries.get(cursor).switchTo(this, data, false);
        }
    }

    public void removeCurrent() {
        if (cursor < 0) {
            return;
        }
        if (cursor < entries.size()) {
            Screen<T> current = entries.get(cursor);
            entries.remove(current);

            if (current instanceof Removable) {
                ((Removable) current).onDiscard();
            }

            // Example: entries A, B, C with cursor 0 leave B, C and show B at once. With cursor 2
            // they leave A, B, the cursor moves to 1 and B is shown non-immediately.
            if (cursor < entries.size()) {
                entries.get(cursor).switchTo(this, data, true);
            } else {
                cursor = entries.size() - 1;
                // the stack may be empty now
                if (cursor >= 0) {
                    entries.get(cursor).switchTo(this, data, false);
                }
            }
        }
    }

    public void popBack() {
        if (cursor < 0) {
            return;
        }
        if (cursor < entries.size()) {
            Screen<T> current = entries.get(cursor);
            entries.remove(current);

            if (current instanceof Removable) {
                ((Removable) current).onDiscard();
            }

            cursor--;

            // The cursor is -1 when the first entry was removed, so nothing is switched to then.
            if (cursor >= 0) {
                entries.get(cursor).switchTo(this, data, false);
            }
        }
    }

    public void setData(T data) {
        this.data = data;
    }

    public void submit() {

    }

    public LinkedList<Screen<T>> entries = new LinkedList<>();
    public int cursor = -1;
    public T data;
}
