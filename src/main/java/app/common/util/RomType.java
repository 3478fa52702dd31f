package app.common.util;

import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

@kotlin.annotation.Retention(value = AnnotationRetention.SOURCE)
@java.lang.annotation.Retention(value = RetentionPolicy.SOURCE)
@kotlin.Metadata(bv = {1, 0, 3}, d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\u0002\b\u0002\b\u0087\u0002\u0018\u0000 \u00022\u00020\u0001:\u0001\u0002B\u0000\u00a8\u0006\u0003"}, d2 = {"Lcom/kwai/middleware/skywalker/ext/Rom;", "", "Companion", "skywalker_release"}, k = 1, mv = {1, 1, 16})
public @interface RomType {
    
    public static final app.common.util.RomType.Companion Companion = app.common.util.RomType.Companion.INSTANCE;
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ROM_ONEPLUS = "ONEPLUS";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ROM_EMUI = "EMUI";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ROM_FLYME = "FLYME";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ROM_MIUI = "MIUI";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ROM_OPPO = "OPPO";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ROM_SMARTISAN = "SMARTISAN";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ROM_VIVO = "VIVO";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ROM_UNKNOWN = "UNKNOWN";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ROM_MEITU = "MEITU";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ROM_SAMSUNG = "SAMSUNG";
    
    public static final class Companion {
        @org.jetbrains.annotations.NotNull()
        public static final java.lang.String ROM_ONEPLUS = "ONEPLUS";
        @org.jetbrains.annotations.NotNull()
        public static final java.lang.String ROM_EMUI = "EMUI";
        @org.jetbrains.annotations.NotNull()
        public static final java.lang.String ROM_FLYME = "FLYME";
        @org.jetbrains.annotations.NotNull()
        public static final java.lang.String ROM_MIUI = "MIUI";
        @org.jetbrains.annotations.NotNull()
        public static final java.lang.String ROM_OPPO = "OPPO";
        @org.jetbrains.annotations.NotNull()
        public static final java.lang.String ROM_SMARTISAN = "SMARTISAN";
        @org.jetbrains.annotations.NotNull()
        public static final java.lang.String ROM_VIVO = "VIVO";
        @org.jetbrains.annotations.NotNull()
        public static final java.lang.String ROM_UNKNOWN = "UNKNOWN";
        @org.jetbrains.annotations.NotNull()
        public static final java.lang.String ROM_MEITU = "MEITU";
        @org.jetbrains.annotations.NotNull()
        public static final java.lang.String ROM_SAMSUNG = "SAMSUNG";
        public static final app.common.util.RomType.Companion INSTANCE = new Companion();
        
        private Companion() {
            super();
        }
    }
}
