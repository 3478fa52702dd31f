/*
 * Holds the buffers for one mesh: vertex positions and texture coordinates stored per integer
 * index, plus a single shared index buffer and its count.
 */
package player.stereo;

import android.util.SparseArray;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class MeshBuffers {

    /**
     * Floats per vertex position and per texture coordinate, for callers that set attribute
     * strides.
     */
    public static final int VERTEX_SIZE = 3;
    public static final int TEXCOORD_SIZE = 2;

    /**
     * Keyed by ix through SparseArray, so a getter returns null for an index never set, and
     * setting the same index again replaces the buffer.
     */
    public SparseArray<FloatBuffer> vertexBuffers = new SparseArray<>(2);
    public SparseArray<FloatBuffer> textureBuffers = new SparseArray<>(2);

    public ShortBuffer indexBuffer;
    /**
     * Set apart from indexBuffer and not derived from it, so the two must be kept consistent by
     * the caller.
     */
    public int indexCount;

    public void setIndexCount(int count) {
        indexCount = count;
    }

    public void setIndexBuffer(ShortBuffer buffer) {
        indexBuffer = buffer;
    }

    public ShortBuffer getIndexBuffer() {
        return indexBuffer;
    }

    public void setVertexBuffer(int ix, FloatBuffer buffer) {
        vertexBuffers.put(ix, buffer);
    }

    public FloatBuffer getVertexBuffer(int ix) {
        return vertexBuffers.get(ix);
    }

    public void setTextureBuffer(int ix, FloatBuffer buffer) {
        textureBuffers.put(ix, buffer);
    }

    public FloatBuffer getTextureBuffer(int ix) {
        return textureBuffers.get(ix);
    }

    public int getIndexCount() {
        return indexCount;
    }
}
