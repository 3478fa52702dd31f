// Stand-in for the kbar QR SDK's image type (com.kwai.sdk.kbar.qrdetection.kbarImage): a grey image,
// one byte a pixel, row by row (0 is a dark module).
package com.kwai.sdk.kbar.qrdetection;

public class kbarImage {
    public int width;
    public int height;
    public byte[] data;

    public kbarImage() {
    }

    public kbarImage(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
