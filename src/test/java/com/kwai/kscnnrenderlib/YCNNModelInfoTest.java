package com.kwai.kscnnrenderlib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** A detection output keeps the input info of its own frame, also when it is serialized and restored. */
public class YCNNModelInfoTest {
    @Test
    public void eachOutputKeepsItsOwnFramesInputInfo() throws Exception {
        YCNNModelInfo.KSFaceDetectOut first = new YCNNModelInfo.KSFaceDetectOut();
        first.inputInfo.width = 720;
        first.inputInfo.frame_num = 1;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(first);
        }

        YCNNModelInfo.KSFaceDetectOut second = new YCNNModelInfo.KSFaceDetectOut();
        second.inputInfo.width = 1080;
        second.inputInfo.frame_num = 2;

        YCNNModelInfo.KSFaceDetectOut restored;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            restored = (YCNNModelInfo.KSFaceDetectOut) in.readObject();
        }
        assertEquals(720, first.inputInfo.width);
        assertEquals(720, restored.inputInfo.width);
        assertEquals(1, restored.inputInfo.frame_num);
    }
}
