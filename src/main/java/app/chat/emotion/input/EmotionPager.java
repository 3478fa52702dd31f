/*
 * Splits emotion packages into pages. A type 1 package gives 23 emotions per page plus a trailing
 * delete key, and blank cells pad its last page to 24. A type 3 package gives plain slices of 8,
 * and any other type counts as zero pages. The cross-package methods map a global pager position
 * onto one package by summing page counts in list order. Every returned emotion gets a 1-based
 * page index and in-page index written into it.
 */
package app.chat.emotion.input;

import com.kuaishou.athena.business.chat.emotion.model.DeleteEmotionInfo;
import com.kuaishou.athena.business.chat.emotion.model.SpaceEmotionInfo;
import com.kwai.emotion.data.EmotionPackage;
import com.kwai.emotion.db.entity.EmotionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EmotionPager {
    /**
     * Grid cells per type 1 page, including the delete key.
     */
    private static final int sInteractivePageSize = 24;
    // 每页最后一格留给删除键
    private static final int sInteractiveEmotionsPerPage = sInteractivePageSize - 1;
    /**
     * Emotions per type 3 page; these pages get no delete key and no padding.
     */
    private static final int sNonInteractivePageSize = 8;

    /**
     * 获取为ViewPager分页的数据
     */
    public static List<EmotionInfo> getPageEmotions(EmotionPackage emotionPackage, int position) {
        // Rejects any package that is not type 1.
        com.kwai.emotion.util.Preconditions.checkArgument(emotionPackage.mType == 1);

        List<EmotionInfo> pageEmotions = new ArrayList<>();
        List<EmotionInfo> originEmotions = emotionPackage.mEmotions;

        // Example: 50 emotions give ceil(50/23) = 3 pages, so positions 0 to 2 are valid.
        int pageSum = getPageCount(emotionPackage);
        if (position >= pageSum) {
            throw new IllegalArgumentException(String.format("position %d outbound page sum %d of emojiPackage", position, pageSum));
        }

        // Example for the last page, position 2 of 50 emotions: the slice is 46 to 50, which is 4
        // emotions. Then 24 - 4 - 1 = 19 blanks and the delete key are added, for 24 cells.
        if (position == pageSum - 1) {
            if (originEmotions.size() > position * sInteractiveEmotionsPerPage) {
                pageEmotions.addAll(originEmotions.subList(position * sInteractiveEmotionsPerPage, originEmotions.size()));
            }

            // These are the package's own EmotionInfo objects, so the indices are stored on them,
            // not on copies.
            for (int i = 0; i < pageEmotions.size(); i++) {
                pageEmotions.get(i).mPageIndex = position + 1;
                pageEmotions.get(i).mIndex = i + 1;
            }

            // 删除键占一位
            int emptyCount = sInteractivePageSize - pageEmotions.size() - 1;
            // A full last page of 23 emotions gives 0 here, so no blanks are added.
            if (emptyCount > 0) {
                for (int i = 0; i < emptyCount; i++) {
                    pageEmotions.add(new SpaceEmotionInfo());
                }
            }

            pageEmotions.add(new DeleteEmotionInfo());
        } else {
            // A full page takes exactly 23 emotions; for example, position 1 takes indices 23 to
            // 45. The check keeps the slice end within the list.
            if (originEmotions.size() >= (position + 1) * sInteractiveEmotionsPerPage) {
                pageEmotions.addAll(originEmotions.subList(position * sInteractiveEmotionsPerPage, (position + 1) * sInteractiveEmotionsPerPage));
            }

            for (int i = 0; i < pageEmotions.size(); i++) {
                pageEmotions.get(i).mPageIndex = position + 1;
                pageEmotions.get(i).mIndex = i + 1;
            }

            // 删除键占一位
            pageEmotions.add(new DeleteEmotionInfo());
        }

        return pageEmotions;
    }

    /**
     * 计算需要显示的分页数量
     */
    public static int getPageCount(EmotionPackage emotionPackage) {
        int pageSize = 0;
        if (1 == emotionPackage.getMType()) {
            // Double division lets the ceiling round a partial page up: 24 emotions make 2 pages,
            // and 0 emotions make 0 pages.
            pageSize = (int) Math.ceil(emotionPackage.mEmotions.size() / (double) sInteractiveEmotionsPerPage);
        } else if (3 == emotionPackage.getMType()) {
            pageSize = (int) Math.ceil(emotionPackage.mEmotions.size() / (double) sNonInteractivePageSize);
        }
        return pageSize;
    }

    /**
     * 获取表情包的位于哪一页展示的按照index的列表
     *
     * @param position ViewPager的位置
     */
    public static List<EmotionInfo> getPageOfPackages(List<EmotionPackage> emotionPackages, int position) {
        int pageSize = 0;
        for (EmotionPackage emotionPackage : emotionPackages) {
            int packagePageSize = getPageCount(emotionPackage);
            // Example: with page counts 3 and 2, positions 0 to 2 map to the first package and 3
            // to 4 map to the second, where position 4 is its page 1.
            if (position >= pageSize && position < pageSize + packagePageSize) {
                // Sliced by the package's own page size, 23 for type 1 and 8 for type 3.
                return getPackagePageEmotions(emotionPackage, position - pageSize);
            }
            pageSize += packagePageSize;
        }
        // A position past the last page yields an empty list instead of throwing.
        return Collections.emptyList();
    }

    /**
     * 尝试根据viewpager的page的position获取不同tab对应的表情
     */
    public static List<EmotionInfo> getPageEmotionsAcrossPackages(List<EmotionPackage> emotionPackages, int position) {
        int pageSize = 0;
        for (EmotionPackage emotionPackage : emotionPackages) {
            int packagePageSize = getPageCount(emotionPackage);
            // Packages with zero pages, including any type other than 1 and 3, are skipped.
            if (packagePageSize == 0) { /*无效，不处理*/ continue; }

            // Only type 1 packages add to the running total, so type 3 pages take up no positions
            // in this numbering.
            if (1 == emotionPackage.getMType()) {
                if (position >= pageSize && position < pageSize + packagePageSize) {
                    return getPageEmotions(emotionPackage, position - pageSize);
                }
                pageSize += packagePageSize;
            }
        }
        return Collections.emptyList();
    }

    public static List<EmotionInfo> getPackagePageEmotions(EmotionPackage emotionPackage, int position) {
        int pageSize = getPageCount(emotionPackage);
        // Any type other than 1 is sliced by 8. A package with zero pages fails the check below
        // for every position.
        int perPage = 1 == emotionPackage.getMType() ? sInteractiveEmotionsPerPage : sNonInteractivePageSize;

        if (position >= pageSize) {
            throw new IllegalArgumentException(String.format("position %d outbound page sum %d of emotionPackage", position, pageSize));
        }

        List<EmotionInfo> pageEmotions;
        if (position == pageSize - 1) {
            // subList returns a view backed by the package's list rather than a copy, and it gets
            // no padding or delete key.
            pageEmotions = emotionPackage.getMEmotions().subList(position * perPage, emotionPackage.getMEmotions().size());
        } else {
            pageEmotions = emotionPackage.getMEmotions().subList(position * perPage, (position + 1) * perPage);
        }

        for (int i = 0; i < pageEmotions.size(); i++) {
            EmotionInfo emotionInfo = pageEmotions.get(i);
            emotionInfo.mPageIndex = position + 1;
            emotionInfo.mIndex = i + 1;
        }

        return pageEmotions;
    }
}
