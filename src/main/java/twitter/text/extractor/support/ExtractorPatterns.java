package twitter.text.extractor.support;

import java.util.regex.Pattern;

/**
 * The patterns the text extractor finds mentions, replies, urls, hashtags and cashtags with
 * (after twitter-text's Regex; the group numbers are the ones the extractor reads).
 */
public final class ExtractorPatterns {

    private static final String AT_SIGNS = "[@\uFF20]";
    private static final String HASH_SIGNS = "[#\uFF03]";
    private static final String HASHTAG_LETTERS = "[\\p{L}\\p{M}]";
    private static final String HASHTAG_LETTERS_NUMERALS = "[\\p{L}\\p{M}\\p{Nd}_]";

    /** 1 before, 2 at signs, 3 screen name, 4 list slug (with its slash) or null. */
    private static final Pattern MENTION = Pattern.compile(
            "([^a-z0-9_!#$%&*@\uFF20]|^|(?:^|[^a-z0-9_+~.-])RT:?)(" + AT_SIGNS + "+)([a-z0-9_]{1,20})(/[a-z][a-z0-9_\\-]{0,24})?",
            Pattern.CASE_INSENSITIVE);
    /** 1 the screen name replied to. */
    private static final Pattern REPLY = Pattern.compile("^(?:\\s)*" + AT_SIGNS + "([a-z0-9_]{1,20})", Pattern.CASE_INSENSITIVE);
    private static final Pattern INVALID_MENTION_END = Pattern.compile("^(?:" + AT_SIGNS + "|[\\p{L}]*://)");
    /** 1 all, 2 before, 3 the url, 4 its protocol or null. */
    private static final Pattern URL = Pattern.compile(
            "(([^A-Za-z0-9@\uFF20$#\uFF03\\-_]|^)((https?://)?(?:[\\p{L}\\p{Nd}][\\p{L}\\p{Nd}\\-]*\\.)+[a-z]{2,}(?::[0-9]{1,5})?(?:/[^\\s]*)?))",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern INVALID_URL_START = Pattern.compile("[-_./]$");
    private static final Pattern URL_TRIM = Pattern.compile("^https?://t\\.co/[a-z0-9]+", Pattern.CASE_INSENSITIVE);
    /** 1 before, 2 the tag (the hash sign is just before it). */
    private static final Pattern HASHTAG = Pattern.compile(
            "(^|[^&\\p{L}\\p{M}\\p{Nd}_])" + HASH_SIGNS + "(" + HASHTAG_LETTERS_NUMERALS + "*" + HASHTAG_LETTERS + HASHTAG_LETTERS_NUMERALS + "*)",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern INVALID_HASHTAG_END = Pattern.compile("^(?:" + HASH_SIGNS + "|://)");
    /** 1 before, 2 the dollar sign, 3 the symbol. */
    private static final Pattern CASHTAG = Pattern.compile(
            "(^|\\s)(\\$)([a-z]{1,6}(?:[._][a-z]{1,2})?)(?=$|\\s|\\p{Punct})", Pattern.CASE_INSENSITIVE);

    private ExtractorPatterns() {
    }

    public static Pattern mentionPattern() {
        return MENTION;
    }

    public static Pattern replyPattern() {
        return REPLY;
    }

    public static Pattern invalidMentionEndPattern() {
        return INVALID_MENTION_END;
    }

    public static Pattern urlPattern() {
        return URL;
    }

    public static Pattern invalidUrlStartPattern() {
        return INVALID_URL_START;
    }

    public static Pattern urlTrimPattern() {
        return URL_TRIM;
    }

    public static Pattern hashtagPattern() {
        return HASHTAG;
    }

    public static Pattern invalidHashtagEndPattern() {
        return INVALID_HASHTAG_END;
    }

    public static Pattern cashtagPattern() {
        return CASHTAG;
    }
}
