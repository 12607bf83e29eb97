package com.pelvavo.khadamatal.models;

public class DataModel2 {
    private final String name;
    private final String code;

    // Constructor
    public DataModel2(String name) {
        this(name, "");
    }

    /**
     * Both values are trimmed and null becomes "", so the getters never return null.
     */
    public DataModel2(String name, String code) {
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
     * Joins the non-empty parts with one space. ("A", "12") gives "A 12", ("A", "") gives "A", and
     * two empty parts give "".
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
