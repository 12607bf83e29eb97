package com.pelvavo.khadamatal.platform.model;

import androidx.annotation.Keep;

/** FAQ item of a provider. */
@Keep
public class FAQ {
    /**
     * Every field is public and may be null; nothing here checks them.
     */
    public String id;
    public String providerId;
    public String question;
    public String answer;
}
