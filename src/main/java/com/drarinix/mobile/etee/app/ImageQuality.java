/*
 * Describes two target sizes for a tee design image, each height derived from its width at a 3:4
 * width-to-height ratio. Objects come only from the static factories, since the constructor is
 * private.
 */
package com.drarinix.mobile.etee.app;

public class ImageQuality {

    public static final int DEFAULT_OPTIONAL_WIDTH = 900;
    public static final int DEFAULT_CAPTURE_WIDTH = 900;
    public static final float TEE_DESIGN_RATIO = 0.75f;
    // The optional width and height for scaling
    private int optionalWidth;
    private int optionalHeight;
    // The width and height for scaled
    private int width;
    private int height;

    private ImageQuality() {

    }

    /**
     * Uses 900 for both widths, so all four values are 900 or 1200.
     */
    public static ImageQuality defaultTeeDesignQuality() {
        return createTeeDesignQuality(DEFAULT_OPTIONAL_WIDTH, DEFAULT_CAPTURE_WIDTH);
    }

    /**
     * Each height is the width divided by 0.75, truncated to int: the default 900 gives 1200,
     * while 100 gives 133 from 133.33. The setters stay public, so later changes need not keep the
     * ratio.
     */
    public static ImageQuality createTeeDesignQuality(int optionalWidth, int width) {
        ImageQuality imageQuality = new ImageQuality();
        imageQuality.setOptionalWidth(optionalWidth);
        imageQuality.setOptionalHeight((int) (optionalWidth / TEE_DESIGN_RATIO));
        imageQuality.setWidth(width);
        imageQuality.setHeight((int) (width / TEE_DESIGN_RATIO));
        return imageQuality;
    }

    public int getOptionalWidth() {
        return optionalWidth;
    }

    public void setOptionalWidth(int optionalWidth) {
        this.optionalWidth = optionalWidth;
    }

    public int getOptionalHeight() {
        return optionalHeight;
    }

    public void setOptionalHeight(int optionalHeight) {
        this.optionalHeight = optionalHeight;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
