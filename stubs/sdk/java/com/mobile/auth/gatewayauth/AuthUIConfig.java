// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth), which is not
// served by any registry here: the look of the login page. Nothing is drawn; every setting is kept
// under its setter's name (without "set") for whoever wants to read it back.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Two-argument setters store a list of both arguments in order, e.g. setAppPrivacyColor(a, b)
 * keeps [a, b], and a setter called twice keeps only its last value. create() copies the builder's
 * map into an unmodifiable one, so Builder calls made after create() leave an already created
 * config unchanged.
 */
public class AuthUIConfig {
    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** The value given to a setter, keyed like "logBtnText" for setLogBtnText. */
    public Object get(String key) {
        return values.get(key);
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public Builder setPrivacyBefore(String value) {
            values.put("privacyBefore", value);
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            values.put("appPrivacyOne", java.util.Arrays.<Object>asList(name, url));
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            values.put("appPrivacyTwo", java.util.Arrays.<Object>asList(name, url));
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            values.put("appPrivacyColor", java.util.Arrays.<Object>asList(baseColor, protocolColor));
            return this;
        }

        public Builder setPrivacyConectTexts(String[] texts) {
            values.put("privacyConectTexts", texts == null ? null : texts.clone());
            return this;
        }

        public Builder setPrivacyOperatorIndex(int value) {
            values.put("privacyOperatorIndex", value);
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            values.put("vendorPrivacyPrefix", value);
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            values.put("vendorPrivacySuffix", value);
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            values.put("privacyState", value);
            return this;
        }

        public Builder setStatusBarColor(int value) {
            values.put("statusBarColor", value);
            return this;
        }

        public Builder setStatusBarHidden(boolean value) {
            values.put("statusBarHidden", value);
            return this;
        }

        public Builder setNavColor(int value) {
            values.put("navColor", value);
            return this;
        }

        public Builder setNavReturnHidden(boolean value) {
            values.put("navReturnHidden", value);
            return this;
        }

        public Builder setNavText(String value) {
            values.put("navText", value);
            return this;
        }

        public Builder setLogoImgDrawable(Drawable value) {
            values.put("logoImgDrawable", value);
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            values.put("logoHidden", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            values.put("logBtnText", value);
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            values.put("logBtnTextColor", value);
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable value) {
            values.put("logBtnBackgroundDrawable", value);
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            values.put("switchAccHidden", value);
            return this;
        }

        public Builder setSwitchAccText(String value) {
            values.put("switchAccText", value);
            return this;
        }

        public Builder setSwitchAccTextColor(int value) {
            values.put("switchAccTextColor", value);
            return this;
        }

        public Builder setSwitchAccTextSizeDp(int value) {
            values.put("switchAccTextSizeDp", value);
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable value) {
            values.put("checkedImgDrawable", value);
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable value) {
            values.put("uncheckedImgDrawable", value);
            return this;
        }

        public Builder setScreenOrientation(int value) {
            values.put("screenOrientation", value);
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(values);
        }
    }
}
