/*
 * Search item wrapping one User object, passing type through to BaseItem.
 */
package search.item;

import com.kuaishou.athena.model.User;

public class UserItem extends BaseItem {

    public UserItem(int type) {
        super(type);
    }

    public User user;
}
