// Stand-in for Umeng's uyumao device-identification add-on (com.uyumao.nns.zmd), which is not served
// by any registry here: the listener told when its start-up is over.
package com.uyumao.nns.zmd;

public interface InitCompleteListener {
    void initComplete();
}
