/*
 * Plain holder for profile fields and editing flags; isValid returns false.
 */
package app.backstack;

public class ProfileInfo implements Validatable {

    public String avatar;

    public CharSequence nickName;

    public String birthday;

    public boolean isEditing;

    public boolean isCompleted;

    @Override
    public boolean isValid() {
        return false;
    }
}
