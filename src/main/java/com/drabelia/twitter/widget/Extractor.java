/*
 * Finds URLs, hashtags, mentions and cashtags in text with regular expressions from
 * ExtractorPatterns. Each hit becomes an Entity that holds its type, its value and its [start,
 * end) offsets. The list-returning extractors give an empty list for null or empty text, and most
 * first scan for a trigger character so text without one never runs a pattern. The
 * string-returning methods just map the matching entity list to values. Overlap between kinds is
 * settled by sorting with EntityComparator and dropping any entity that starts before the last
 * kept one ends. Offsets come from Matcher in char units, and the two convert methods rewrite them
 * in place between char and code point units.
 */
package com.drabelia.twitter.widget;

import twitter.text.extractor.support.EntityComparator;
import twitter.text.extractor.support.ExtractorPatterns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

public class Extractor {

    /**
     * Public and mutable, with a default of true. extractURLEntities reads it twice: once to pick
     * its quick pre-check character, and again to decide whether matches without group 4 may be
     * kept.
     */
    public boolean dotDomainAllowed = true;

    public void setDotDomainAllowed(boolean allowed) {
        this.dotDomainAllowed = allowed;
    }

    public boolean isDotDomainAllowed() {
        return this.dotDomainAllowed;
    }

    /**
     * Hashtags are taken here without their own URL check, because the shared overlap pass below
     * already drops whatever collides. The result comes back in EntityComparator order, not
     * grouped by kind.
     */
    public List<Entity> extractEntitiesWithIndices(String text) {
        List<Entity> entities = new ArrayList<>();
        entities.addAll(extractURLEntities(text));
        entities.addAll(collectHashtagEntities(text, false));
        entities.addAll(extractMentionEntities(text));
        entities.addAll(extractCashtagEntities(text));
        removeOverlappingEntities(entities);
        return entities;
    }

    public List<String> extractMentionedScreennames(String text) {
        if ((text == null) || (text.length() == 0)) {
            return Collections.emptyList();
        }
        List<String> screenNames = new ArrayList();
        for (Entity entity : extractMentionEntitiesWithoutList(text)) {
            screenNames.add(entity.getValue());
        }
        return screenNames;
    }

    /**
     * Keeps only plain mentions and drops those matched with a list part, which carry a non-null
     * listName.
     */
    public List<Entity> extractMentionEntitiesWithoutList(String text) {
        List<Entity> entities = new ArrayList();
        for (Entity entity : extractMentionEntities(text)) {
            if (entity.getListName() == null) {
                entities.add(entity);
            }
        }
        return entities;
    }

    public List<Entity> extractMentionEntities(String text) {
        if ((text == null) || (text.length() == 0)) {
            return Collections.emptyList();
        }
        // A quick scan for an ASCII or full-width at sign, so text without one never runs the
        // mention pattern.
        boolean atFound = false;
        for (char chr : text.toCharArray()) {
            if ((chr == '@') || (chr == '＠')) {
                atFound = true;
                break;
            }
        }
        if (!atFound) {
            return Collections.emptyList();
        }
        List<Entity> extracted = new ArrayList();

        Matcher matcher = ExtractorPatterns.mentionPattern().matcher(text);
        while (matcher.find()) {
            // A match counts only if invalidMentionEndPattern finds nothing in the text after it;
            // that remainder is copied as a new substring for each match.
            String after = text.substring(matcher.end());
            if (!ExtractorPatterns.invalidMentionEndPattern().matcher(after).find()) {
                // Without group 4, the entity is group 3 with its start moved back one char, so it
                // also covers the character before the name; group 3 at [5,9) gives an entity at
                // [4,9).
                if (matcher.group(4) == null) {
                    Entity.Type mType = Entity.Type.MENTION;
                    int group = 3;
                    int start = -1;
                    extracted.add(new Entity(matcher, mType, group, start));
                } else {
                    // With group 4 present, the span runs from one char before group 3 to the end
                    // of group 4. The value stays group 3, and group 4 becomes listName.
                    extracted.add(new Entity(matcher.start(3) - 1, matcher.end(4), matcher.group(3), matcher.group(4), Entity.Type.MENTION));
                }
            }
        }
        return extracted;
    }

    /**
     * Looks only at the first match of replyPattern and returns its group 1, unless
     * invalidMentionEndPattern finds something after it. Null text or no match gives null.
     */
    public String extractReplyScreenname(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = ExtractorPatterns.replyPattern().matcher(text);
        if (matcher.find()) {
            String after = text.substring(matcher.end());
            if (ExtractorPatterns.invalidMentionEndPattern().matcher(after).find()) {
                return null;
            }
            return matcher.group(1);
        }
        return null;
    }

    public List<String> extractURLs(String text) {
        if ((text == null) || (text.length() == 0)) {
            return Collections.emptyList();
        }
        List<String> urlStrings = new ArrayList();
        for (Entity entity : extractURLEntities(text)) {
            urlStrings.add(entity.getValue());
        }
        return urlStrings;
    }

    public List<Entity> extractURLEntities(String text) {
        if ((text == null) || (text.length() == 0)) {
            return Collections.emptyList();
        }
        // Picks one character code by dotDomainAllowed and skips all matching when the text lacks
        // it.
        int testFor = this.dotDomainAllowed ? 46 : 58;
        if (text.indexOf(testFor) == -1) {
            return Collections.emptyList();
        }
        List<Entity> extracted = new ArrayList();

        Matcher matcher = ExtractorPatterns.urlPattern().matcher(text);
        while (matcher.find()) {
            String url = matcher.group(3);
            int start = matcher.start(3);
            int end = matcher.end(3);
            // A match is kept when group 4 matched, or, only while dot domains are allowed, when
            // group 2 does not wholly match invalidUrlStartPattern. With dotDomainAllowed false,
            // every match without group 4 is dropped.
            if ((matcher.group(4) != null) || (this.dotDomainAllowed && !ExtractorPatterns.invalidUrlStartPattern().matcher(matcher.group(2)).matches())) {

                // If urlTrimPattern finds a part of the URL, that part becomes the value and the
                // end is recomputed from the unchanged start; a URL at [10,40) trimmed to 20 chars
                // then ends at 30.
                Matcher punycodeMatcher = ExtractorPatterns.urlTrimPattern().matcher(url);
                if (punycodeMatcher.find()) {
                    url = punycodeMatcher.group();
                    end = start + url.length();
                }
                extracted.add(new Entity(start, end, url, Entity.Type.URL));
            }
        }
        return extracted;
    }

    public List<String> extractHashtags(String text) {
        if ((text == null) || (text.length() == 0)) {
            return Collections.emptyList();
        }
        List<String> hashtags = new ArrayList();
        for (Entity entity : extractHashtagEntities(text)) {
            hashtags.add(entity.getValue());
        }
        return hashtags;
    }

    /**
     * Unlike the internal call in extractEntitiesWithIndices, this public lookup resolves overlaps
     * with URLs itself.
     */
    public List<Entity> extractHashtagEntities(String text) {
        return collectHashtagEntities(text, true);
    }

    private List<Entity> collectHashtagEntities(String text, boolean checkUrlOverlap) {
        if ((text == null) || (text.length() == 0)) {
            return Collections.emptyList();
        }
        boolean hashFound = false;
        for (char chr : text.toCharArray()) {
            if ((chr == '#') || (chr == '＃')) {
                hashFound = true;
                break;
            }
        }
        if (!hashFound) {
            return Collections.emptyList();
        }
        List<Entity> extracted = new ArrayList();

        Matcher matcher = ExtractorPatterns.hashtagPattern().matcher(text);
        while (matcher.find()) {
            String after = text.substring(matcher.end());
            if (!ExtractorPatterns.invalidHashtagEndPattern().matcher(after).find()) {
                Entity lastEntry = null;
                if (extracted.size() > 0) {
                    lastEntry = extracted.get(extracted.size() - 1);
                }
                int start = matcher.start();
                // A match is added only if it starts after the end of the last kept hashtag; a
                // match starting exactly at that end is skipped.
                if (lastEntry == null || start > lastEntry.getEnd()) {
                    // Group 2 with its start moved back one char, so the span includes the
                    // character before it.
                    extracted.add(new Entity(matcher, Entity.Type.HASHTAG, 2, -1));
                }
            }
        }
        // URLs are merged in, the overlap pass sorts and drops collisions, and then every
        // non-hashtag is removed; which entity of an overlapping pair survives follows the sort
        // order. With no URLs found, the list keeps match order and is not sorted.
        if (checkUrlOverlap) {
            List<Entity> urls = extractURLEntities(text);
            if (!urls.isEmpty()) {
                extracted.addAll(urls);
                removeOverlappingEntities(extracted);
                Iterator<Entity> it = extracted.iterator();
                while (it.hasNext()) {
                    if (it.next().getType() != Entity.Type.HASHTAG) {
                        it.remove();
                    }
                }
            }
        }
        return extracted;
    }

    public List<String> extractCashtags(String text) {
        if ((text == null) || (text.length() == 0)) {
            return Collections.emptyList();
        }
        List<String> cashtags = new ArrayList();
        for (Entity cashtag : extractCashtagEntities(text)) {
            cashtags.add(cashtag.getValue());
        }
        return cashtags;
    }

    public List<Entity> extractCashtagEntities(String text) {
        if ((text == null) || (text.length() == 0)) {
            return Collections.emptyList();
        }
        // Only the ASCII dollar sign is checked before matching.
        int dollarIndex = text.indexOf('$');
        if (dollarIndex == -1) {
            return Collections.emptyList();
        }
        List<Entity> extracted = new ArrayList();
        Matcher matcher = ExtractorPatterns.cashtagPattern().matcher(text);
        while (matcher.find()) {
            // Group 3 with its start moved back one char.
            extracted.add(new Entity(matcher, Entity.Type.CASHTAG, 3, -1));
        }
        return extracted;
    }

    /**
     * Rewrites start and end from code point offsets to char offsets, walking on from the previous
     * entity's end so each step counts only the gap; ascending input keeps every walk short. For
     * text that begins with one supplementary character, code points [1,3) become chars [2,4).
     */
    public void convertToCharIndices(String text, List<Entity> entities) {
        int charIndex = 0;
        int codePointIndex = 0;
        for (Entity entity : entities) {
            int start = entity.getStart();
            int end = entity.getEnd();
            charIndex = text.offsetByCodePoints(charIndex, start - codePointIndex);
            codePointIndex = start;
            entity.start = charIndex;
            charIndex = text.offsetByCodePoints(charIndex, end - codePointIndex);
            codePointIndex = end;
            entity.end = charIndex;
        }
    }

    /**
     * The reverse of convertToCharIndices: offsets are read as char indices and replaced by code
     * point indices through one IndexConverter, whose cached position makes entities in order
     * cheap to convert.
     */
    public void convertToCodePointIndices(String text, List<Entity> entities) {
        IndexConverter converter = new IndexConverter(text);
        for (Entity entity : entities) {
            entity.start = converter.toCodePointIndex(entity.getStart());
            entity.end = converter.toCodePointIndex(entity.getEnd());
        }
    }

    /**
     * Sorts in place, then keeps the first entity and each later one that starts at or after the
     * end of the last kept one; kept [0,10) drops [5,8) but keeps [10,12). The list must be
     * modifiable, because both the sort and Iterator.remove change it.
     */
    private void removeOverlappingEntities(List<Entity> entities) {
        Collections.sort(entities, new EntityComparator(this));
        if (!entities.isEmpty()) {
            Iterator<Entity> it = entities.iterator();
            Entity prev = it.next();
            while (it.hasNext()) {
                Entity next = it.next();
                if (prev.getEnd() > next.getStart()) {
                    it.remove();
                } else {
                    prev = next;
                }
            }
        }
    }

    /**
     * Remembers the last converted pair of char and code point positions, so the next conversion
     * counts code points only between the old and new positions.
     */
    private static final class IndexConverter {

        public final String text;
        public int charIndex = 0;
        public int codePointIndex = 0;

        public IndexConverter(String s) {
            this.text = s;
        }

        public int toCharIndex(int codePointIndex) {
            this.charIndex = this.text.offsetByCodePoints(this.charIndex, codePointIndex - this.codePointIndex);
            this.codePointIndex = codePointIndex;
            return this.charIndex;
        }

        public int toCodePointIndex(int charIndex) {
            // Counts backward when the target lies before the cached char index and forward
            // otherwise, so the running code point index stays in step either way.
            if (charIndex < this.charIndex) {
                this.codePointIndex -= this.text.codePointCount(charIndex, this.charIndex);
            } else {
                this.codePointIndex += this.text.codePointCount(this.charIndex, charIndex);
            }
            this.charIndex = charIndex;
            // step back onto the high surrogate of a supplementary character
            if ((charIndex > 0) && (Character.isSupplementaryCodePoint(this.text.codePointAt(charIndex - 1)))) {
                this.charIndex -= 1;
            }
            return this.codePointIndex;
        }
    }

    /**
     * One extracted item. Value, type and listName are fixed at construction; start and end are
     * public so the convert methods can rewrite them; displayText and expandedUrl stay null until
     * set.
     */
    public static class Entity {

        public final String value;
        /**
         * Non-null only for mentions that matched a list part.
         */
        public final String listName;
        public final Type type;
        public String displayText = null;
        public String expandedUrl = null;
        public int start;
        public int end;

        public enum Type {
            URL, HASHTAG, MENTION, CASHTAG;

            Type() {
            }
        }

        public Entity(int start, int end, String value, Type type) {
            this(start, end, value, null, type);
        }

        public Entity(int start, int end, String value, String listName, Type type) {
            this.start = start;
            this.end = end;
            this.value = value;
            this.listName = listName;
            this.type = type;
        }

        public Entity(Matcher matcher, Type type, int group) {
            this(matcher, type, group, -1);
        }

        /**
         * Takes the offsets and value from one matcher group and adds startAdjust to the start
         * only; the extractors pass -1 so the preceding character is included.
         */
        public Entity(Matcher matcher, Type type, int group, int startAdjust) {
            this(matcher.start(group) + startAdjust, matcher.end(group), matcher.group(group), type);
        }

        public String getDisplayText() {
            return this.displayText;
        }

        public String getExpandedUrl() {
            return this.expandedUrl;
        }

        public Integer getEnd() {
            return this.end;
        }

        public String getListName() {
            return this.listName;
        }

        public Integer getStart() {
            return this.start;
        }

        public Type getType() {
            return this.type;
        }

        public String getValue() {
            return this.value;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public void setExpandedUrl(String expandedUrl) {
            this.expandedUrl = expandedUrl;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Entity)) {
                return false;
            }
            Entity other = (Entity) obj;
            // Equality uses only type, offsets and value, so listName, displayText and expandedUrl
            // do not affect it; hashCode sums the same four parts.
            return this.type.equals(other.type) && this.start == other.start && this.end == other.end && this.value.equals(other.value);
        }

        @Override
        public int hashCode() {
            return this.type.hashCode() + this.value.hashCode() + this.start + this.end;
        }

        @Override
        public String toString() {
            return value + "(" + type + ") [" + start + "," + end;
        }
    }
}
