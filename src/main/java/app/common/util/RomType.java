package app.common.util;

import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

@m.a.Retention(value = AnnotationRetention.SOURCE)
@java.lang.annotation.Retention(value = RetentionPolicy.SOURCE)
@m.Metadata(bv = {1, 0, 3}, d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\u0002\b\u0002\b\u0087\u0002\u0018\u0000 \u00022\u00020\u0001:\u0001\u0002B\u0000\u00a8\u0006\u0003"}, d2 = {"Lcom/kwai/middleware/skywalker/ext/Rom;", "", "Companion", "skywalker_release"}, k = 1, mv = {1, 1, 16})
public @interface RomType {
    
    public static final app.common.util.RomType.Companion Companion = app.common.util.RomType.Companion.INSTANCE;
    @s.e.a.NotNull()
    public static final java.lang.String ROM_ONEPLUS = "ONEPLUS";
    @s.e.a.NotNull()
    public static final java.lang.String ROM_EMUI = "EMUI";
    @s.e.a.NotNull()
    public static final java.lang.String ROM_FLYME = "FLYME";
    @s.e.a.NotNull()
    public static final java.lang.String ROM_MIUI = "MIUI";
    @s.e.a.NotNull()
    public static final java.lang.String ROM_OPPO = "OPPO";
    @s.e.a.NotNull()
    public static final java.lang.String ROM_SMARTISAN = "SMARTISAN";
    @s.e.a.NotNull()
    public static final java.lang.String ROM_VIVO = "VIVO";
    @s.e.a.NotNull()
    public static final java.lang.String ROM_UNKNOWN = "UNKNOWN";
    @s.e.a.NotNull()
    public static final java.lang.String ROM_MEITU = "MEITU";
    @s.e.a.NotNull()
    public static final java.lang.String ROM_SAMSUNG = "SAMSUNG";
    
    public static final class Companion {
        @s.e.a.NotNull()
        public static final java.lang.String ROM_ONEPLUS = "ONEPLUS";
        @s.e.a.NotNull()
        public static final java.lang.String ROM_EMUI = "EMUI";
        @s.e.a.NotNull()
        public static final java.lang.String ROM_FLYME = "FLYME";
        @s.e.a.NotNull()
        public static final java.lang.String ROM_MIUI = "MIUI";
        @s.e.a.NotNull()
        public static final java.lang.String ROM_OPPO = "OPPO";
        @s.e.a.NotNull()
        public static final java.lang.String ROM_SMARTISAN = "SMARTISAN";
        @s.e.a.NotNull()
        public static final java.lang.String ROM_VIVO = "VIVO";
        @s.e.a.NotNull()
        public static final java.lang.String ROM_UNKNOWN = "UNKNOWN";
        @s.e.a.NotNull()
        public static final java.lang.String ROM_MEITU = "MEITU";
        @s.e.a.NotNull()
        public static final java.lang.String ROM_SAMSUNG = "SAMSUNG";
        public static final app.common.util.RomType.Companion INSTANCE = new Companion();
        
        private Companion() {
            super();
        }
    }
}
