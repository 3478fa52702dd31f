/*
 * TypeToken subclass that captures List<GroupLabel> for Gson; the converter field only holds the
 * instance that created it.
 */
package app.message.db;

import com.google.gson.reflect.TypeToken;
import com.kwai.imsdk.group.GroupLabel;

import java.util.List;

public class GroupLabelListToken extends TypeToken<List<GroupLabel>> {
    public final GroupLabelListConverter converter;

    public GroupLabelListToken(GroupLabelListConverter converter) {
        this.converter = converter;
    }
}
