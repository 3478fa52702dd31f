package player.stereo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * A unit sphere seen from inside, for equirectangular (360°) video: rings of latitude by segments
 * of longitude, texture u along longitude and v along latitude.
 */
public class DefaultMesh extends MeshSource {
    public static final int RINGS = 32;
    public static final int SEGMENTS = 64;

    @Override
    public void generate() {
        int vertexCount = (RINGS + 1) * (SEGMENTS + 1);
        float[] vertices = new float[vertexCount * MeshBuffers.VERTEX_SIZE];
        float[] texcoords = new float[vertexCount * MeshBuffers.TEXCOORD_SIZE];
        int v = 0;
        int t = 0;
        for (int ring = 0; ring <= RINGS; ring++) {
            double lat = Math.PI * ring / RINGS;
            for (int seg = 0; seg <= SEGMENTS; seg++) {
                double lon = 2 * Math.PI * seg / SEGMENTS;
                vertices[v++] = (float) (Math.sin(lat) * Math.cos(lon));
                vertices[v++] = (float) Math.cos(lat);
                vertices[v++] = (float) (Math.sin(lat) * Math.sin(lon));
                texcoords[t++] = (float) seg / SEGMENTS;
                texcoords[t++] = (float) ring / RINGS;
            }
        }
        short[] indices = new short[RINGS * SEGMENTS * 6];
        int i = 0;
        for (int ring = 0; ring < RINGS; ring++) {
            for (int seg = 0; seg < SEGMENTS; seg++) {
                short a = (short) (ring * (SEGMENTS + 1) + seg);
                short b = (short) (a + SEGMENTS + 1);
                indices[i++] = a;
                indices[i++] = b;
                indices[i++] = (short) (a + 1);
                indices[i++] = b;
                indices[i++] = (short) (b + 1);
                indices[i++] = (short) (a + 1);
            }
        }
        meshBuffers = new MeshBuffers();
        meshBuffers.setVertexBuffer(0, floatBuffer(vertices));
        meshBuffers.setTextureBuffer(0, floatBuffer(texcoords));
        ShortBuffer indexBuffer = ByteBuffer.allocateDirect(indices.length * 2)
                .order(ByteOrder.nativeOrder()).asShortBuffer();
        indexBuffer.put(indices).position(0);
        meshBuffers.setIndexBuffer(indexBuffer);
        meshBuffers.setIndexCount(indices.length);
    }

    private static FloatBuffer floatBuffer(float[] data) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(data).position(0);
        return buffer;
    }
}
