/*
 * Models a card message whose content is a ContentProtos.Section holding a title, an optional
 * numeric target id and items with badges. toProto maps EvaluateOption and EvaluateItem lists into
 * the proto for sending. handleContent parses received bytes, and loadItems then calls parseItems
 * to map the proto back into items. mTitle, items and cardProto are kept side by side. getTitle
 * fills mTitle lazily from the proto, and equals and hashCode combine the base message, the title
 * and the proto.
 */
package app.message.model;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;

import app.card.proto.ContentProtos;
import app.chat.session.util.CollectionUtils;
import app.helper.StringUtils2;
import app.im.model.ClientSeqProvider;
import im.evaluate.EvaluateItem;
import im.evaluate.EvaluateOption;

import java.util.ArrayList;
import java.util.List;

public class CardMessage  extends ChatMessage {
    public String mTitle;
    public List<EvaluateOption> items;
    public ContentProtos.Section cardProto;

    public CardMessage(ClientSeqProvider clientSeqProvider) {
        super(clientSeqProvider);
    }


    /**
     * Sets target and targetType directly rather than through a base constructor. Target must be
     * assigned before toProto runs, because toProto reads it to set targetId.
     */
    public CardMessage(int targetType, String target, String title, List<EvaluateOption> items) {
        this.targetType =targetType;
        this.target = target;
        setMsgType(501);
        this.mTitle = title;
        this.items = items;
        cardProto = toProto(target, this.mTitle, items);
        setContentBytes(MessageNano.toByteArray(cardProto));
    }

    public void setItems(List<EvaluateOption> items) {
        this.items = items;
        // Rebuilds cardProto from the new items, using the current target and title.
        this.cardProto = toProto(getTarget(), mTitle, items);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check means a subclass instance is never equal to a CardMessage.
        if (obj == null || CardMessage.class != obj.getClass()) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CardMessage other = (CardMessage) obj;
        if (!StringUtils2.equals(other.mTitle, this.mTitle)) {
            return false;
        }
        // Compares the protos in a null-safe way: two null protos count as equal.
        return this.cardProto != null ? this.cardProto.equals(other.cardProto) : other.cardProto == null;
    }

    private void loadItems(ContentProtos.Section cardProto) {
        // Items are filled only when none are set, so items passed to the constructor or to
        // setItems are never replaced by parsed ones.
        if (cardProto != null && this.items == null) {
            this.items = parseItems(cardProto);
        }
    }

    public String getTitle() {
        // mTitle is taken from the proto only while it is empty, and a null proto title becomes
        // "".
        if (this.cardProto != null && StringUtils2.isEmpty(this.mTitle)) {
            this.mTitle = StringUtils2.nullToEmpty(this.cardProto.title);
        }
        return this.mTitle;
    }

    public List<EvaluateOption> getItems() {
        return this.items;
    }

    @Override
    public void handleContent(byte[] content) {
        try {
            this.cardProto = ContentProtos.Section.parseFrom(content);
            // loadItems runs only after a successful parse; on failure neither cardProto nor items
            // change.
            loadItems(this.cardProto);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Combines the same three parts that equals compares. For example, a super hash of 1, a
        // title hash of 2 and no proto give ((1*31)+2)*31 = 1023.
        int result = super.hashCode() * 31;
        if (this.mTitle != null) {
            i = this.mTitle.hashCode();
        }
        result = (result + i) * 31;
        return result + (this.cardProto != null ? this.cardProto.hashCode() : 0);
    }

    private List<EvaluateOption> parseItems(ContentProtos.Section section) {
        List<EvaluateOption> items = new ArrayList();
        // Side effect: the target is overwritten with the proto's numeric targetId when it is set,
        // for example 5 becomes "5".
        if (section.targetId != 0) {
            setTarget(String.valueOf(section.targetId));
        }
        ContentProtos.Section.SectionItem[] sectionItems = section.items;
        // A proto with no items gives an empty list, but the target update above has already
        // happened.
        if (sectionItems == null || sectionItems.length <= 0) {
            return items;
        }
        for (ContentProtos.Section.SectionItem item : sectionItems) {
            if (item != null) {
                List<EvaluateItem> subItems = new ArrayList();
                // An item without badges gets an empty sub-list, never null.
                if (item.badges != null && item.badges.length > 0) {
                    subItems = new ArrayList(item.badges.length);
                    for (ContentProtos.Section.Badge badge : item.badges) {
                        // Null badges are skipped, so the sub-list can be shorter than the badge
                        // array.
                        if (badge != null) {
                            subItems.add(new EvaluateItem(badge.label, badge.selected));
                        }
                    }
                }
                EvaluateOption evaluateOption = new EvaluateOption(item.caption, item.selected, item.url, item.description, item.rank, subItems);
                evaluateOption.setReasonText(item.subTitle);
                items.add(evaluateOption);
            }
        }
        return items;
    }

    private ContentProtos.Section toProto(String target, String title, List<EvaluateOption> items) {
        ContentProtos.Section proto = new ContentProtos.Section();
        // targetId is set only for a non-empty, digits-only target. For example, "42" gives 42,
        // while "u42" or "" leaves 0, which parseItems treats as unset.
        if (!(StringUtils2.isEmpty(target) || !TextUtils.isDigitsOnly(target))) {
            proto.targetId = Long.parseLong(target);
        }
        proto.title = StringUtils2.nullToEmpty(title);
        if (!CollectionUtils.isEmpty(items)) {
            // The array has one slot per item, and a null item leaves its slot null.
            ContentProtos.Section.SectionItem[] sectionItems = new ContentProtos.Section.SectionItem[items.size()];
            for (int i = 0; i < items.size(); i++) {
                EvaluateOption item = items.get(i);
                if (item != null) {
                    ContentProtos.Section.SectionItem sectionItem = new ContentProtos.Section.SectionItem();
                    sectionItem.description = item.getExtraText();
                    sectionItem.url = item.getUrl();
                    sectionItem.caption = item.getText();
                    sectionItem.rank = item.getType();
                    sectionItem.selected = item.isSelected();
                    sectionItem.subTitle = StringUtils2.nullToEmpty(item.getReasonText());
                    if (!CollectionUtils.isEmpty(item.getSubOptions())) {
                        // As with items, a null sub-option leaves its badge slot null.
                        ContentProtos.Section.Badge[] badges = new ContentProtos.Section.Badge[item.getSubOptions().size()];
                        for (int j = 0; j < item.getSubOptions().size(); j++) {
                            EvaluateItem badgeItem = (EvaluateItem) item.getSubOptions().get(j);
                            if (badgeItem != null) {
                                ContentProtos.Section.Badge badge = new ContentProtos.Section.Badge();
                                badge.label = badgeItem.getText();
                                badge.selected = badgeItem.isSelected();
                                badges[j] = badge;
                            }
                        }
                        sectionItem.badges = badges;
                    }
                    sectionItems[i] = sectionItem;
                }
            }
            proto.items = sectionItems;
        }
        return proto;
    }
}
