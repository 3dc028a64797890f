// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which is not served by any
// registry here: mediation extras attached to an ad request.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MediationAdSlot {
    private final Map<String, Object> extraObjects;

    private MediationAdSlot(Map<String, Object> extraObjects) {
        this.extraObjects = Collections.unmodifiableMap(new LinkedHashMap<>(extraObjects));
    }

    public Map<String, Object> getExtraObject() {
        return extraObjects;
    }

    public static class Builder {
        private final Map<String, Object> extraObjects = new LinkedHashMap<>();

        public Builder setExtraObject(String key, Object value) {
            extraObjects.put(key, value);
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(extraObjects);
        }
    }
}
