/*
 * Lists six drama categories, each pairing a numeric string code with a Chinese display title;
 * entries exposes them in declaration order, from SHORT with code "1" to CHINA_DREAM with code
 * "6".
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DramaCategory {
    SHORT("1", "短剧"),
    GAME("2", "游戏剧"),
    VIDEO("3", "电视剧"),
    MOVIE("4", "电影"),
    CHILDREN("5", "少儿"),
    CHINA_DREAM("6", "中国梦");

    public static final EnumEntries<DramaCategory> entries = EnumEntriesKt.enumEntries(values());
    public final String number;
    public final String title;

    DramaCategory(String number, String title) {
        this.number = number;
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getNumber() {
        return this.number;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
