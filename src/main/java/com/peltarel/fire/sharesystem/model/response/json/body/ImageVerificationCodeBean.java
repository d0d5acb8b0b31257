/*
 * Holds an image identifier paired with its image data, both strings, behind plain getters and
 * setters; the constructor and setters store each value as given, with no checking, copying or
 * conversion of either one.
 */
package com.peltarel.fire.sharesystem.model.response.json.body;

import org.jetbrains.annotations.NotNull;

public final class ImageVerificationCodeBean {
    @NotNull
    private String imageId;
    @NotNull
    private String imageData;

    public ImageVerificationCodeBean(@NotNull String imageId, @NotNull String imageData) {
        this.imageId = imageId;
        this.imageData = imageData;
    }

    @NotNull
    public final String getImageId() {
        return imageId;
    }

    public final void setImageId(@NotNull String imageId) {
        this.imageId = imageId;
    }

    @NotNull
    public final String getImageData() {
        return imageData;
    }

    public final void setImageData(@NotNull String imageData) {
        this.imageData = imageData;
    }
}
