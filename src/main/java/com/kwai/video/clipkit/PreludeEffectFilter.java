/*
 * Renders a list of timed CGEPreludeEffect entries onto processed frames; each entry is active
 * only while the render position lies inside its config's start and end times. Callers add,
 * remove, reconfigure or reposition entries through the integer handle that addPrelude returns,
 * and every such call shares mEffectContextLock with rendering. Native effects are created on the
 * render path and rebuilt when the config or the canvas size changes. Effects of removed entries
 * wait in mNeedReleaseEffects until the next render or releaseFilter frees them.
 */
package com.kwai.video.clipkit;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwai.video.editorsdk2.ExternalFilterReleaseParams;
import com.kwai.video.editorsdk2.ExternalFilterRequest;

import java.util.LinkedList;
import java.util.List;

import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.nativePort.CGEPreludeEffect;

public class PreludeEffectFilter extends ClipFilterBase{
  public int mCanvasWidth;
  public int mCanvasHeight;
  public Object mEffectContextLock = new Object();
  public List<PreludeEffectContext> mPreludeEffectContexts = new LinkedList<PreludeEffectContext>();
  public List<CGEPreludeEffect> mNeedReleaseEffects = new LinkedList<CGEPreludeEffect>();
  /**
   * Incremented on each addPrelude and never decremented, so each entry gets its own handle.
   */
  public int mIndex;

  /**
   * Per-entry state: the caller's config and transformation, plus the native effect built from
   * them on the render path.
   */
  private class PreludeEffectContext {
    public CGEPreludeEffect.CGEPreludeEffectConfig config;
    public boolean needUpdateConfig;
    public boolean needUpdateTransform;
    public CGEPreludeEffect preludeEffect;
    public int index;
    public Transformation transformation;
  }

  /**
   * A null context skips registering the application context with the native library.
   */
  public PreludeEffectFilter(@Nullable Context context) {
    if (context != null) {
      CGENativeLibrary.setApplicationContext(context.getApplicationContext());
    }
  }

  /**
   * Size of the last rendered frame; it stays 0 until the first render.
   */
  public int canvesWidth() {
    return mCanvasWidth;
  }

  public int canvesHeight() {
    return mCanvasHeight;
  }

  /**
   * Overload without an FboManager, so the sizes come from the first frame's texture.
   */
  public boolean filterProcessedFrame(ExternalFilterRequest request) {
    return filterProcessedFrame(request, null);
  }

  @Override
  public boolean filterProcessedFrame(ExternalFilterRequest request, FboManager manager) {
    synchronized (mEffectContextLock) {
      if (mPreludeEffectContexts.size() <= 0) {
        return false;
      }

      int textureWidth;
      int textureHeight;
      if (manager == null) {
        textureWidth = request.getFrameData().get(0).getTextureWidth();
        textureHeight = request.getFrameData().get(0).getTextureHeight();
      } else {
        textureWidth = manager.getFboWidth();
        textureHeight = manager.getFboHeight();
      }

      for (int i =0; i < mPreludeEffectContexts.size(); i++) {
        PreludeEffectContext context = mPreludeEffectContexts.get(i);
        // Render position scaled by 1000 to compare with the config times, e.g. 2.5 becomes 2500;
        // with start 2000 and end 4000 the entry is active and inner is 500.
        double pts = request.getRenderPos()*1000;

        // Both bounds are inclusive; entries outside their window are skipped without being
        // released.
        if (context.config.startTime > pts || context.config.endTime < pts ) {
          continue;
        }

        float inner = (float)(pts - context.config.startTime);
        // The canvas check compares against the previous frame's size, because mCanvasWidth and
        // mCanvasHeight are updated only after this loop.
        if (context.preludeEffect == null || context.needUpdateConfig ||
                mCanvasWidth != textureWidth || mCanvasHeight != textureHeight) {
          if (context.preludeEffect != null) {
            context.preludeEffect.release();
          }
          context.preludeEffect = CGEPreludeEffect.createWithConfig(context.config);
          context.needUpdateConfig = false;
        }
        Transformation transformation = context.transformation;
        // Scale and position are re-applied on every frame while a transformation is set; a null
        // transformation leaves the effect as created.
        if (transformation != null) {
          context.preludeEffect.scale(transformation.scale);
          context.preludeEffect.updatePosition(transformation.x, transformation.y);
        }
        context.preludeEffect.updateTo(inner);
        context.preludeEffect.render(0);
      }
      mCanvasWidth = textureWidth;
      mCanvasHeight = textureHeight;

      // Effects of removed entries are freed here on the render path, not inside removePrelude.
      for (CGEPreludeEffect preludeEffect : mNeedReleaseEffects) {
        preludeEffect.release();
      }
      mNeedReleaseEffects.clear();
    }
    // Returns false on every path.
    return false;
  }

  @Override
  public void releaseFilter(ExternalFilterReleaseParams params) {
    // Frees the native effects but keeps the entries, so the next render recreates each active
    // effect.
    synchronized (mEffectContextLock) {
      for (int i = 0; i < mPreludeEffectContexts.size(); i++) {
        PreludeEffectContext context = mPreludeEffectContexts.get(i);
        if (context.preludeEffect != null) {
          context.preludeEffect.release();
          context.preludeEffect = null;
        }
      }

      for (CGEPreludeEffect preludeEffect : mNeedReleaseEffects) {
        preludeEffect.release();
      }
      mNeedReleaseEffects.clear();
    }
  }

  @Override
  public boolean isAvailable() {
    return mPreludeEffectContexts != null && mPreludeEffectContexts.size() > 0;
  }

  /**
   * Only stores the config; the native effect is built the first time the entry is active during
   * rendering.
   */
  public int addPrelude(CGEPreludeEffect.CGEPreludeEffectConfig config) {
    synchronized (mEffectContextLock) {
      PreludeEffectContext context = new PreludeEffectContext();
      context.config = config;
      context.needUpdateConfig = false;
      context.index = mIndex++;
      mPreludeEffectContexts.add(context);
      return context.index;
    }
  }

  /**
   * Returns false when no entry has this handle; an existing native effect is queued for release
   * instead of being freed immediately.
   */
  public boolean removePrelude(int index) {
    synchronized (mEffectContextLock) {
      for (int i = 0; i < mPreludeEffectContexts.size(); i++) {
        PreludeEffectContext context = mPreludeEffectContexts.get(i);
        if (context.index == index) {
          if (context.preludeEffect != null) {
            mNeedReleaseEffects.add(context.preludeEffect);
          }
          mPreludeEffectContexts.remove(context);
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Marks the entry so its effect is rebuilt the next time the entry renders.
   */
  public boolean updatePreludeConfig(CGEPreludeEffect.CGEPreludeEffectConfig config, int index) {
    synchronized (mEffectContextLock) {
      for (int i = 0; i < mPreludeEffectContexts.size(); i++) {
        PreludeEffectContext context = mPreludeEffectContexts.get(i);
        if (context.index == index) {
          context.config = config;
          context.needUpdateConfig = true;
          return true;
        }
      }
    }
    return false;
  }

  /**
   * The transformation is applied the next time the entry renders.
   */
  public boolean updateTextTransform(Transformation transformation, int index) {
    synchronized (mEffectContextLock) {
      for (int i = 0; i < mPreludeEffectContexts.size(); i++) {
        PreludeEffectContext context = mPreludeEffectContexts.get(i);
        if (context.index == index) {
          context.transformation = transformation;
          context.needUpdateTransform = true;
          return true;
        }
      }
    }
    return false;
  }

  @Nullable
  public CGEPreludeEffect.CGEPreludeEffectConfig getConfig(int index) {
    synchronized (mEffectContextLock) {
      for (int i = 0; i < mPreludeEffectContexts.size(); i++) {
        PreludeEffectContext context = mPreludeEffectContexts.get(i);
        if (context.index == index) {
            return context.config;
        }
      }
    }
    return null;
  }

  public static class Transformation {
    public float scale;
    public int x;
    public int y;
  }
}
