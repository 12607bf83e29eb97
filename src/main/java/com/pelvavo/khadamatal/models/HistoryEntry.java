/*
 * Plain holder of five string columns. Only the first three have getters, so t4 and t5 are read
 * through the public fields.
 */
package com.pelvavo.khadamatal.models;

/** One row of the tools' history table (contacts: t1..t5). */
public class HistoryEntry {
    public String t1, t2, t3, t4, t5;

    public HistoryEntry(String t1, String t2, String t3, String t4, String t5) {
        this.t1 = t1;
        this.t2 = t2;
        this.t3 = t3;
        this.t4 = t4;
        this.t5 = t5;
    }

    public String gett1() {
        return t1;
    }

    public String gett2() {
        return t2;
    }

    public String gett3() {
        return t3;
    }
}
