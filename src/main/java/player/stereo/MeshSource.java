package player.stereo;

/**
 * A mesh the video is drawn on; generate() builds its buffers.
 */
public abstract class MeshSource {
    public MeshBuffers meshBuffers;

    public abstract void generate();

    public MeshBuffers getMeshBuffers() {
        return meshBuffers;
    }
}
