/*
 * Decides from a stream of touch samples whether a gesture is a horizontal fling. track waits
 * until the finger moves past the touch slop, then keeps a smoothed velocity scaled to maxSpeed.
 * It cancels on a reversal, on too little horizontal travel, on a mostly vertical path, or on a
 * sharp turn. isFling reads the result, and reset clears per-gesture state for the next gesture.
 */
package app.swipe;

import android.view.ViewConfiguration;

import com.kuaishou.athena.KwaiApp;

// 速度追踪
public class SwipeVelocityTracker {
    /**
     * When both are -1, no sample has been taken yet.
     */
    public float lastX = -1.0f;
    public float lastY = -1.0f;
    public long lastTime;
    /**
     * Overwritten by the constructor.
     */
    public float maxSpeed = 300.0f;
    public float touchSlop = 10.0f;
    public float velocityX;
    public float velocityY;

    public boolean cancelled = false;
    public boolean dragging = false;
    public float downX = -1.0f;
    public float downY = -1.0f;
    public long firstTime;
    /**
     * Used as the length in ms of the ramp in the displacement check.
     */
    public float tapTimeout = ViewConfiguration.getTapTimeout();
    public float startVelocityX;
    public float startVelocityY;

    public SwipeVelocityTracker(float maxSpeed) {
        // Divided by 1000 to give a speed per millisecond; for example, 300 becomes 0.3.
        // Velocities are then expressed in units of this speed, so 1.0 means moving at maxSpeed.
        this.maxSpeed = maxSpeed / 1000.0f;
        this.touchSlop = ViewConfiguration.get(KwaiApp.theApp).getScaledTouchSlop();
    }

    /**
     * Only horizontal speed counts. For example, with maxSpeed 0.3, moving 30 px in 50 ms gives
     * 0.6 px/ms, so velocityX is 2.0 and the result is true if dragging has started and nothing
     * cancelled it.
     */
    public boolean isFling() {
        return this.dragging && !this.cancelled && Math.abs(this.velocityX) > 1.0f;
    }

    public void track(float x, float y, long eventTime) {
        // A repeated timestamp is dropped, which also keeps the divisions below from dividing by
        // zero.
        if (eventTime == this.lastTime) {
            return;
        }
        // Samples less than 10 ms apart with no movement only advance the clock.
        if (eventTime - this.lastTime < 10 && x - this.lastX == 0.0f && y - this.lastY == 0.0f) {
            this.lastTime = eventTime;
            return;
        }
        // Once cancelled, samples are ignored until reset.
        if (this.cancelled) {
            return;
        }
        if (!this.dragging) {
            // The first sample only records position and time.
            if (this.lastX == -1.0f && this.lastY == -1.0f) {
                this.lastX = x;
                this.lastY = y;
                this.lastTime = eventTime;
            } else if (Math.hypot(x - this.lastX, y - this.lastY) > this.touchSlop) {
                this.velocityX = (x - this.lastX) / (eventTime - this.lastTime) / this.maxSpeed;
                this.velocityY = (y - this.lastY) / (eventTime - this.lastTime) / this.maxSpeed;
                this.lastTime = eventTime;
                this.lastX = x;
                this.lastY = y;
                this.dragging = true;
                this.firstTime = eventTime;
                this.downX = x;
                this.downY = y;
                this.startVelocityX = this.velocityX;
                this.startVelocityY = this.velocityY;
            }
        } else {
            float speedX = (x - this.lastX) / (eventTime - this.lastTime) / this.maxSpeed;
            float speedY = (y - this.lastY) / (eventTime - this.lastTime) / this.maxSpeed;
            // A non-positive dot product means the new segment points against the running
            // velocity; it cancels unless the segment has no horizontal part.
            if ((this.velocityY * speedY) + (this.velocityX * speedX) <= 0.0f && speedX != 0.0f) {
                this.cancelled = true;
                return;
            }
            // Averaging with each new segment halves the weight of every older segment.
            this.velocityX = (this.velocityX + speedX) / 2.0f;
            this.velocityY = (this.velocityY + speedY) / 2.0f;
            this.lastTime = eventTime;
            this.lastX = x;
            this.lastY = y;
            float s = 1.0f;
            if (this.tapTimeout != 0.0f) {
                // s ramps from 0 to 1 over the tap timeout after dragging starts.
                s = Math.min(1.0f, (eventTime - this.firstTime) / this.tapTimeout);
            }
            if (this.velocityX > 0.0f) {
                // Horizontal travel from the drag start must exceed maxSpeed * elapsed * s². For
                // example, with maxSpeed 0.3 and a tapTimeout of 100: after 50 ms, s is 0.5 and
                // 3.75 px is needed; after 200 ms, s is 1 and 60 px is needed.
                this.cancelled = x - this.downX <= this.maxSpeed * (eventTime - this.firstTime) * s * s;
            } else if (this.velocityX < 0.0f) {
                this.cancelled = x - this.downX >= (-this.maxSpeed) * (eventTime - this.firstTime) * s * s;
            } else {
                // A horizontal velocity of exactly zero while dragging cancels at once.
                this.cancelled = true;
                return;
            }
            // Cancels when vertical travel both exceeds maxSpeed * elapsed and exceeds horizontal
            // travel.
            if (Math.abs(y - this.downY) > this.maxSpeed * (eventTime - this.firstTime) && Math.abs(y - this.downY) > Math.abs(x - this.downX)) {
                this.cancelled = true;
            }
            // 当前方向与初始方向夹角超过 45° 时取消
            float dot = (this.velocityY * this.startVelocityY) + (this.velocityX * this.startVelocityX);
            // Compares squares to avoid square roots: dot² * 2 < |start|²|v|² means the squared
            // cosine of the angle is below 1/2.
            if (dot * dot * 2.0f < ((this.startVelocityY * this.startVelocityY) + (this.startVelocityX * this.startVelocityX)) * ((this.velocityY * this.velocityY) + (this.velocityX * this.velocityX))) {
                this.cancelled = true;
            }
        }
    }

    /**
     * Clears per-gesture state only; maxSpeed, touchSlop and tapTimeout keep their values.
     */
    public void reset() {
        this.velocityY = 0.0f;
        this.velocityX = 0.0f;
        this.lastY = -1.0f;
        this.lastX = -1.0f;
        this.dragging = false;
        this.cancelled = false;
        this.lastTime = 0;
        this.downY = -1.0f;
        this.downX = -1.0f;
        this.firstTime = 0;
        this.startVelocityX = 0.0f;
        this.startVelocityY = 0.0f;
    }
}
