package app.link;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\u0018\0 \b2\u00020\u0001:\u0001\bB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0006\u001a\u00020\u0007R\u0012\u0010\u0003\u001a\u00020\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0002\n\0R\u0012\u0010\u0005\u001a\u00020\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\t", d2 = {"Lcom/kwai/middleware/azeroth/link/PushNotifierInfo;", "", "()V", "action", "", "extraData", "isUploadLogAction", "", "Companion", "azeroth_release"}, k = 1, mv = {1, 1, 16})
public final class PushNotifierInfo {

    @NotNull
    public static final String ACTION_UPLOAD_LOG = "uploadlog";

    public static final PushNotifierInfo.Companion Companion = new PushNotifierInfo.Companion((DefaultConstructorMarker) null);

    @JvmField
    @SerializedName("action")
    @NotNull
    public String action = "";

    @JvmField
    @SerializedName("extraData")
    @NotNull
    public String extraData = "";

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public final boolean isUploadLogAction() {
        return Intrinsics.areEqual((Object) "uploadlog", (Object) this.action);
    }
}
