/*
 * Implements InitCompleteListener with an empty initComplete, so completion has no effect here.
 */
package com.ht.hantang;

import com.uyumao.nns.zmd.InitCompleteListener;

public final class SplashInitListener implements InitCompleteListener {
    @Override
    public void initComplete() {
        // 初始化完成后无需处理
    }
}
