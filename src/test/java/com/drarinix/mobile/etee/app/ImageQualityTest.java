package com.drarinix.mobile.etee.app;

import static org.junit.Assert.assertEquals;

import com.drarinix.mobile.etee.network.http.URLs;

import org.junit.Test;

/** The design sizes and the update's file name, as the design and update jobs use them. */
public class ImageQualityTest {

    @Test
    public void designQualityKeepsTheThreeToFourRatio() {
        ImageQuality quality = ImageQuality.defaultTeeDesignQuality();
        assertEquals(900, quality.getWidth());
        assertEquals(1200, quality.getHeight());
        assertEquals(133, ImageQuality.createTeeDesignQuality(100, 100).getOptionalHeight());
    }

    @Test
    public void apkNameIsTheLastPathPart() {
        assertEquals("etee-2.0.apk", URLs.getApkName("http://api.appservice.example/download/etee-2.0.apk"));
        assertEquals("etee.apk", URLs.getApkName("etee.apk"));
    }
}
