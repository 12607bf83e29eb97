/*
 * Holds a lighter content record, kept entirely as Strings, with a public getter and setter pair
 * for each field. @Keep stops code shrinking from removing or renaming the class, so the field and
 * accessor names stay as written at run time.
 */
package com.pelvavo.khadamatal.models;

import androidx.annotation.Keep;

@Keep
public class ContentModel {


    /**
     * content_id is text here but a long in ContentEntity. Numeric comparisons or lookups against
     * the entity need an explicit parse.
     */
    public String content_id, content_title, content_image, updatadata, content_type_id, content_viewed, content_url;
    public String category_title,t2_1, t2_2;

    /**
     * The accessors only read and write the public fields, so direct field assignment and the
     * setters have the same effect.
     */
    public String getCategory_title() {
        return category_title;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getContent_image() {
        return content_image;
    }

    public String getContent_title() {
        return content_title;
    }

    public String getContent_type_id() {
        return content_type_id;
    }

    public String getContent_url() {
        return content_url;
    }

    public String getContent_viewed() {
        return content_viewed;
    }

    public String getT2_1() {
        return t2_1;
    }

    public String getT2_2() {
        return t2_2;
    }

    public String getUpdatadata() {
        return updatadata;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setContent_image(String content_image) {
        this.content_image = content_image;
    }

    public void setContent_title(String content_title) {
        this.content_title = content_title;
    }

    public void setContent_type_id(String content_type_id) {
        this.content_type_id = content_type_id;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public void setContent_viewed(String content_viewed) {
        this.content_viewed = content_viewed;
    }

    public void setT2_1(String t2_1) {
        this.t2_1 = t2_1;
    }

    public void setT2_2(String t2_2) {
        this.t2_2 = t2_2;
    }

    public void setUpdatadata(String updatadata) {
        this.updatadata = updatadata;
    }

}
