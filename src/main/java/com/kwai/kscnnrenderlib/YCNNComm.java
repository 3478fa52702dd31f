/*
 * Provides shared image and geometry types, plus helpers that copy images and decode pictures from
 * assets or files into pixel buffers. KSImage carries size, channel count, a sub-range and a
 * direct buffer. The copy helpers allocate a new direct buffer whenever the source buffer is
 * non-empty, so a copy never shares storage with its source. loadImageToRGBA builds on
 * loadImageToBitmap, which picks a power-of-two downsampling factor before decoding.
 */
package com.kwai.kscnnrenderlib;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.helper.StringUtils2;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;

public class YCNNComm {

    // 颜色类型
    public static final int KSY_COLOR_BGRA = 0;
    public static final int KSY_COLOR_RGBA = 1;
    public static final int KSY_COLOR_NV12 = 2;
    public static final int KSY_COLOR_NV21 = 3;
    public static final int KSY_COLOR_YUV420P = 4;
    public static final int KSY_COLOR_Y = 5;
    public static final int KSY_COLOR_YUVA444 = 6;

    public static class KSVec2f implements Serializable {
        public float x = 0.0f;
        public float y = 0.0f;
    }

    public static class KSPtInfo implements Serializable {
        public float xPos = 0;      // 点 X坐标
        public float yPos = 0;      // 点 Y坐标
        public float zPos = 0;      // 点 Z坐标
        public int valid = 0;       // 是否有效
    }

    // 矩形区域
    public static class KSRect implements Serializable {
        public int left = 0;
        public int top = 0;
        public int width = 0;
        public int height = 0;
    }

    public static class KSRectf implements Serializable {
        public float left = 0.0f;
        public float top = 0.0f;
        public float width = 0.0f;
        public float height = 0.0f;
    }

    public static class KSImage  {
        public int width = 0;
        public int height = 0;
        public int channel = 0;
        public ByteBuffer buffer = null;

        /**
         * Sub-rectangle of a larger image; addKSImage in KSRenderObj sets it to the image's own
         * size at a given offset.
         */
        public KSRect range = new KSRect();

        /**
         * Replaces buffer with a direct copy of the full capacity of bufferIn. Null or empty input
         * returns early and leaves any existing buffer untouched, and bufferIn is rewound
         * afterwards, so its position is reset to 0.
         */
        public void setData(ByteBuffer bufferIn){

            if(bufferIn == null || bufferIn.capacity() <1){
                return;
            }
            buffer = ByteBuffer.allocateDirect(bufferIn.capacity());
            bufferIn.rewind();
            buffer.put(bufferIn);
            bufferIn.rewind();
            buffer.flip();
        }
    }

    public static ByteBuffer cloneByteBuffer(ByteBuffer source) {
        if (source == null || source.capacity() <1) {
            return null;
        }
        ByteBuffer sourceCopy = ByteBuffer.allocateDirect(source.capacity());
        source.rewind();
        sourceCopy.put(source);
        source.rewind();
        sourceCopy.flip();
        sourceCopy.array();
        return sourceCopy;
    }

    /**
     * Copies the size, channel and range values, then clones the buffer. A null or empty source
     * buffer gives imgTo a null buffer, and neither image may be null.
     */
    public static void  FuncCopyKSImage(YCNNComm.KSImage imgIn, YCNNComm.KSImage imgTo){
        imgTo.width = imgIn.width;
        imgTo.height = imgIn.height;
        imgTo.channel = imgIn.channel;

        imgTo.range.left = imgIn.range.left;
        imgTo.range.top = imgIn.range.top;
        imgTo.range.width = imgIn.range.width;
        imgTo.range.height = imgIn.range.height;

        imgTo.buffer = cloneByteBuffer(imgIn.buffer);
    }

    public static String YCNNGetMainVersion() {
        return "3.0.43";
    }

    /**
     * bSetting picks the source: true opens inFile through the asset manager, and false reads it
     * as a file path, returning null if the file is missing. When nMaxSize is above 0, a
     * bounds-only pass measures the image and reSize doubles until both sides divided by it fit.
     * For example, 3000x2000 with nMaxSize 1024 tries 1 and 2, then stops at 4 (750x500). That
     * value becomes inSampleSize for the real decode, and it stays 1 when nMaxSize is 0 or less.
     */
    public static Bitmap loadImageToBitmap(AssetManager assetManager, String inFile, int nMaxSize, boolean bSetting){
        Bitmap bitmap = null;

        int reSize = 1;
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        if(nMaxSize > 0){
            bitmapOptions.inJustDecodeBounds = true;
            if(bSetting){
                try {
                    InputStream istr = assetManager.open(inFile);
                    BitmapFactory.decodeStream(istr, null, bitmapOptions);
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }
            else{
                if(StringUtils2.fileExists(inFile)) {
                    BitmapFactory.decodeFile(inFile, bitmapOptions);
                }
            }

            int nWidth = bitmapOptions.outWidth;
            int nHeight = bitmapOptions.outHeight;
            while(nWidth / reSize > nMaxSize || nHeight / reSize > nMaxSize){
                reSize = reSize * 2;
            }

            // A fresh Options object drops the measured outWidth and outHeight and the bounds-only
            // flag before the full decode.
            bitmapOptions = new BitmapFactory.Options();
        }

        bitmapOptions.inJustDecodeBounds = false;
        bitmapOptions.inSampleSize = reSize;
        if(bSetting){
            try {
                InputStream istr = assetManager.open(inFile);
                bitmap = BitmapFactory.decodeStream(istr, null, bitmapOptions);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        else{
            if(StringUtils2.fileExists(inFile)) {
                bitmap = BitmapFactory.decodeFile(inFile, bitmapOptions);
            }
        }

        return bitmap;
    }

    /**
     * Returns 1 on success, or 0 when decoding gives null, and in that case imageOut is left
     * unchanged. The buffer is sized by getByteCount, and channel is set to 4 whatever the
     * bitmap's pixel format is.
     */
    public static int loadImageToRGBA(AssetManager assetManager, String inFile, int nMaxSize, boolean bSetting, KSImage imageOut){
        Bitmap bitmap = loadImageToBitmap(assetManager, inFile,  nMaxSize,  bSetting);
        if(bitmap == null){
            return 0;
        }

        ByteBuffer buffer= ByteBuffer.allocateDirect(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        imageOut.buffer = buffer;
        imageOut.width = bitmap.getWidth();
        imageOut.height = bitmap.getHeight();
        imageOut.channel = 4;
        return 1;
    }
}
