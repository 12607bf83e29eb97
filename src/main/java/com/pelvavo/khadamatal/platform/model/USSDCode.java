package com.pelvavo.khadamatal.platform.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.pelvavo.khadamatal.models.ContentEntity;

/** Activation/deactivation code, resolved from the legacy fields
 * (act_code, else e1 for activate; unact_code, else e2 for deactivate). */
@Keep
public class USSDCode {

    /** Raw code. */
    public String raw;
    /** True for an activation code, false for a deactivation code. */
    public boolean activate;
    /** SMS body of the activation. */
    public String smsBody;

    /** Legacy ContentEntity.type_act. */
    public int typeAct;

    public USSDCode() {
    }

    /** Resolve the activation code; null when none is set. */
    public static USSDCode activate(ContentEntity c) {
        if (c == null) return null;
        // act_code wins over e1 whenever act_code is usable.
        String code = firstNonEmpty(c.act_code, c.e1);
        if (TextUtils.isEmpty(code)) return null;
        USSDCode u = new USSDCode(code, c.type_act, true);
        // Only activation carries the SMS body; deactivation leaves smsBody null.
        u.smsBody = c.msagge;
        return u;
    }

    /** Resolve the deactivation code; null when none is set. */
    public static USSDCode deactivate(ContentEntity c) {
        if (c == null) return null;
        String code = firstNonEmpty(c.unact_code, c.e2);
        if (TextUtils.isEmpty(code)) return null;
        // Both directions reuse the same type_act value.
        return new USSDCode(code, c.type_act, false);
    }

    // Empty, "." and "0" count as missing, once trimmed, so "  " or " 0 " falls back to b.
    private static String firstNonEmpty(String a, String b) {
        if (a != null) a = a.trim();
        if (b != null) b = b.trim();
        if (!TextUtils.isEmpty(a) && !".".equals(a) && !"0".equals(a)) return a;
        if (!TextUtils.isEmpty(b) && !".".equals(b) && !"0".equals(b)) return b;
        return null;
    }

    /**
     * smsBody is not set here; only activate fills it.
     */
    public USSDCode(String raw, int typeAct, boolean activate) {
        this.raw = raw;
        this.typeAct = typeAct;
        this.activate = activate;
    }
}
