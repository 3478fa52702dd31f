/*
 * Creates a DefaultMesh for type 1 and generates its buffers; any other type creates nothing, so a
 * StereoMesh built with one returns null from getMeshBuffers.
 */
package player.stereo;

public class StereoMesh {
    public static final String TAG = "KwaiPlayerStereoMesh";
    public MeshSource mesh;

    public StereoMesh(int meshType) {
        setMeshType(meshType);
    }

    public void setMeshType(int type) {
        switch (type) {
            case 1:
                mesh = new DefaultMesh();
            default:
                break;
        }

        if (mesh != null) {
            mesh.generate();
        }
    }

    public MeshBuffers getMeshBuffers() {
        if (mesh != null) {
            return mesh.getMeshBuffers();
        } else {
            return null;
        }
    }
}
