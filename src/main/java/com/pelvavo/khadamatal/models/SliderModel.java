/*
 * Data for one slider item: id, title, description, category, image, URL and content id, all as
 * Strings. It has public fields and read-only accessors.
 */
package com.pelvavo.khadamatal.models;

public class SliderModel {

    public String slider_id, slider_title, slider_description, slider_category_id, slider_image, slider_url, slider_content_id;

    /**
     * The accessor names use capitals that the fields lack. The class has no setters, so values
     * are set by assigning the public fields directly.
     */
    public String getSlider_Category_id() {
        return slider_category_id;
    }

    public String getSlider_Content_id() {
        return slider_content_id;
    }

    public String getSlider_Description() {
        return slider_description;
    }

    public String getSlider_Id() {
        return slider_id;
    }

    public String getSlider_Image() {
        return slider_image;
    }

    public String getSlider_Title() {
        return slider_title;
    }

    public String getSlider_Url() {
        return slider_url;
    }

}
