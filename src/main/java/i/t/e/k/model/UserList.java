/*
 * Holds users either as the given list, kept by reference, or as a new single-element list.
 */
package i.t.e.k.model;

import com.kuaishou.athena.model.User;

import java.util.ArrayList;
import java.util.List;

public class UserList {
    public List<User> users;

    public UserList(List<User> users) {
        this.users = users;
    }

    public UserList(User user) {
        this.users = new ArrayList(1);
        this.users.add(user);
    }
}
