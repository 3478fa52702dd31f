package app.anim;

import static org.junit.Assert.assertFalse;

import android.animation.ValueAnimator;

import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** An animation paused and started again runs on and no longer counts as paused. */
@RunWith(AppTestRunner.class)
public class AnimatorWrapperTest {
    @Test
    public void startAfterPauseResumesAndClearsThePause() {
        AnimatorWrapper wrapper = new AnimatorWrapper(ValueAnimator.ofFloat(0f, 1f).setDuration(1000));
        wrapper.start();
        wrapper.animator.setCurrentPlayTime(400);
        wrapper.pause();
        wrapper.start();
        assertFalse(wrapper.isPaused());
    }
}
