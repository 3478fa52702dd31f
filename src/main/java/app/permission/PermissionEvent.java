package app.permission;

/**
 * The answer for one runtime permission: its name, whether it is granted, and whether the app
 * should explain why it asks before asking again.
 */
public class PermissionEvent {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public PermissionEvent(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
