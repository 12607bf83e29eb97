/*
 * Serializable pair of an image id and its path.
 */
package com.pelvavo.khadamatal.models;

import java.io.Serializable;

public class Images implements Serializable {

    public Images() {
    }

    public long image_id;
    public String image_path;

    /**
     * Returns image_path exactly as stored, with no prefix or URL building added.
     */
    public String getImageUrl() {
        return image_path;
    }

    public Images(long image_id, String image_path) {
        this.image_id = image_id;
        this.image_path = image_path;
    }

}
