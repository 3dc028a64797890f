/*
 * Orders episodes by the number after "node_" in their node IDs, and treats any ID that does not
 * parse as 0.
 */
package app.ui;

import com.welderex.playlet.common.entity.EpisodeBean;

import kotlin.text.StringsKt;

import java.util.Comparator;

/**
 * 按节点 ID 的数字部分升序比较的 Comparator。
 * 例如 "node_0" < "node_1" < "node_2"。
 */
public final class EpisodeNodeComparator implements Comparator<EpisodeBean> {

    @Override
    public int compare(EpisodeBean a, EpisodeBean b) {
        int idA = parseNodeNumber(a.getNodeId());
        int idB = parseNodeNumber(b.getNodeId());
        // Integer.compare cannot overflow the way subtraction could. IDs such as node_3 and
        // node_03 both parse to 3, so they compare as equal.
        return Integer.compare(idA, idB);
    }

    /**
     * 从 nodeId 中提取数字部分，无法解析时为 0。
     * 例如 "node_12" → 12
     */
    private int parseNodeNumber(String nodeId) {
        Integer num = StringsKt
                .toIntOrNull(StringsKt.replace(nodeId, "node_", "", false));
        return num != null ? num : 0;
    }
}
