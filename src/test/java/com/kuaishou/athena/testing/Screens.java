package com.kuaishou.athena.testing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Pictures and view dumps (each view's class, id, place and size) of the windows shown. */
public final class Screens {
    private static List<View> roots() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> out = new ArrayList<>();
            for (Object v : (List<?>) f.get(global)) if (((View) v).isShown() && !finished((View) v)) out.add((View) v);
            return out;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the window of this root belongs to an activity that has finished (Robolectric keeps its window). */
    private static boolean finished(View root) throws Exception {
        for (Class<?> c = root.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field w = c.getDeclaredField("mWindow");
                w.setAccessible(true);
                Object callback = ((android.view.Window) w.get(root)).getCallback();
                return callback instanceof android.app.Activity && ((android.app.Activity) callback).isFinishing();
            } catch (NoSuchFieldException e) {
                // not here: its superclass
            }
        }
        return false;
    }

    public static void shot(String name) {
        try {
            android.util.DisplayMetrics screen = org.robolectric.RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
            Bitmap bmp = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            c.drawColor(Color.MAGENTA);
            StringBuilder dump = new StringBuilder();
            List<View> roots = roots();
            int top = 0; // the last activity's window, and the dialogs and pop-ups over it
            for (int i = 0; i < roots.size(); i++) {
                if (roots.get(i).getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                        && ((android.view.WindowManager.LayoutParams) roots.get(i).getLayoutParams()).type == android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION) top = i;
            }
            for (View root : roots.subList(top, roots.size())) {
                int[] at = new int[2];
                root.getLocationOnScreen(at);
                c.save();
                c.translate(at[0], at[1]);
                root.draw(c);
                c.restore();
                dump(root, 0, screen, dump);
            }
            File dir = new File(System.getProperty("shots", "target/shots"));
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".txt"))) {
                out.write(dump.toString().getBytes());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The id's resource name, or "" for none or a generated id. */
    public static String name(View view) {
        return view.getId() != View.NO_ID && view.getId() >>> 24 != 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
    }

    private static void dump(View v, int depth, android.util.DisplayMetrics screen, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        String flag = "";
        if (v.getWidth() == 0 || v.getHeight() == 0) flag += " ZERO";
        if (at[0] >= screen.widthPixels || at[1] >= screen.heightPixels || at[0] + v.getWidth() <= 0 || at[1] + v.getHeight() <= 0) flag += " OFF";
        out.append("  ".repeat(depth)).append(v.getClass().getSimpleName()).append(' ').append(name(v))
                .append(" [").append(at[0]).append(',').append(at[1]).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(']')
                .append(v.isClickable() ? " click" : "")
                .append(v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "").append(flag).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1, screen, out);
    }
}
