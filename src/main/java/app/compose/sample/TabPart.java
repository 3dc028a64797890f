/*
 * Names the three parts of the tab area. ENTRIES wraps values() once in declaration order, and
 * getEntries returns that one instance.
 */
package app.compose.sample;

import enums.EnumEntries;
import enums.EnumEntriesList;

/**
 * 标签组成部分枚举
 * 定义标签区域的三个组成部分
 */
public enum TabPart {
    /**
     * 标签内容区域
     */
    Tabs,

    /**
     * 分割线区域
     */
    Divider,

    /**
     * 指示器区域
     */
    Indicator;

    public static final EnumEntriesList ENTRIES = new EnumEntriesList(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
