/*
 * Plain pair linking a numeric content id to a string category id.
 */
package com.pelvavo.khadamatal.models;

public class CategoryContent {

    public CategoryContent() {
    }

    public long content_id;
    public String category_id;

    public CategoryContent(long content_id, String category_id) {
        this.content_id = content_id;
        this.category_id = category_id;
    }

}
