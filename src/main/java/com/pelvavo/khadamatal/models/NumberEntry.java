/*
 * Holds a name and code with trimmed, non-null values, and builds the text offered for copying.
 */
package com.pelvavo.khadamatal.models;

public class NumberEntry {
    private final String name;
    private final String code;

    // Constructor
    public NumberEntry(String name) {
        this(name, "");
    }

    /**
     * Null becomes "" and other input is trimmed. For example, " 123 " is stored as "123".
     */
    public NumberEntry(String name, String code) {
        // Ensure fields are never null
        this.name = name != null ? name.trim() : "";
        this.code = code != null ? code.trim() : "";
    }

    // Getters
    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Joins with a single space only when both parts are non-empty. For example, "Support" and
     * "123" give "Support 123", while an empty name gives just the code.
     */
    public String getCopyText() {
        String text;
        if (code.isEmpty()) {
            text = name;
        } else if (name.isEmpty()) {
            text = code;
        } else {
            text = name + " " + code;
        }
        return text;
    }
}
