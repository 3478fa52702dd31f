/*
 * Draws a star bitmap many times over the view as animated particles, on top of whatever the
 * parent frame animation draws. spawnStars places particles at random points in a unit square.
 * Each one first drifts away from the centre and grows for a random delay of up to one second.
 * After that it moves back and forth between its resting point and random points on a small circle
 * around it, changing size as it goes. onDraw measures the time since the last pass, updates each
 * unfinished particle, draws the bitmap centred at its position scaled to the view, and asks for a
 * redraw every 50 ms. Nothing is drawn until setStarImage has given a bitmap. When every updated
 * particle is finished, the list is cleared.
 */
package com.kuaishou.athena.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class KwaiAnimStarImageView extends KwaiAnimImageView {

    public static final int DEFAULT_STAR_COUNT = 50;

    public static final float NANOS_PER_SECOND = 1000000000f;

    public static final float CENTER_X = .5f;
    public static final float CENTER_Y = .5f;

    /**
     * Outward drift speeds fall between 0.07 and 0.28 of the view size per second.
     */
    public static final float SPEED_RANGE = 0.21f;
    public static final float SPEED_MIN = 0.07f;

    /**
     * Starting scales fall between 0.1 and 0.7.
     */
    public static final float SCALE_RANGE = 0.6f;
    public static final float SCALE_MIN = 0.1f;

    /**
     * Growth during the drift is between 0.2 and 1.0 scale units per second.
     */
    public static final float GROWTH_RANGE = 0.8f;
    public static final float GROWTH_MIN = 0.2f;

    public Random random = new Random();
    public List<StarParticle> particles;
    public Bitmap starBitmap;
    /**
     * Zero means no frame has been timed yet; onDraw then starts the clock.
     */
    public long lastNanos;

    public KwaiAnimStarImageView(Context context) {
        super(context, null, 0);
    }

    public KwaiAnimStarImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public KwaiAnimStarImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addStars(int count) {
        // A lifetime of -1 fails the lifetime > 0 test in update, so these stars never finish.
        spawnStars(count, -1);
    }

    public void spawnStars(int count, float lifetime) {
        // A new list replaces the old one, so earlier stars vanish.
        particles = new ArrayList<>();
        Random random = this.random;
        for (int i = 0; i < count; ++i) {
            StarParticle particle = new StarParticle();
            particle.x = random.nextFloat();
            particle.y = random.nextFloat();
            // velocities
            double a = Math.atan2(particle.y - CENTER_Y, particle.x - CENTER_X);
            particle.vx = (float) Math.cos(a) * (SPEED_MIN + random.nextFloat() * SPEED_RANGE);
            particle.vy = (float) Math.sin(a) * (SPEED_MIN + random.nextFloat() * SPEED_RANGE);
            // animations
            particle.scale = SCALE_MIN + random.nextFloat() * SCALE_RANGE;
            particle.delay = random.nextFloat();
            particle.growth = GROWTH_MIN + random.nextFloat() * GROWTH_RANGE;
            // nextInt() % 2 is 0, 1 or -1, so an even number gives 1 and an odd number gives -1;
            // the sign decides whether a star shrinks or grows while it moves away from its
            // resting point.
            particle.direction = this.random.nextInt() % 2 == 0 ? 1 : -1;
            particle.lifetime = lifetime;
            particles.add(particle);
        }
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The first pass therefore uses a delta of zero.
        if (lastNanos == 0) {
            lastNanos = System.nanoTime();
        }
        // For example, 16,000,000 ns between passes gives a delta of 0.016 s.
        float deltaSeconds = (System.nanoTime() - lastNanos) / NANOS_PER_SECOND;
        lastNanos = System.nanoTime();

        boolean finished = true;
        if (starBitmap != null && particles != null) {
            int psize = particles.size();
            int starWidth = starBitmap.getWidth();
            int starHeight = starBitmap.getHeight();
            int width = getWidth();
            int height = getHeight();
            for (int i = 0; i < psize; ++i) {
                StarParticle particle = particles.get(i);
                if (particle.finished) {
                    continue;
                }
                particle.update(deltaSeconds);
                // Only particles updated in this pass count, so the result is true only when each
                // of them finished now; particles that finished earlier are skipped and not drawn.
                finished = finished && particle.finished;

                canvas.save();
                // Positions are fractions of the view, so (0.5, 0.5) is the view centre.
                canvas.translate(particle.x * width, particle.y * height);
                canvas.scale(particle.scale, particle.scale);
                // Offsetting by half the bitmap size centres the star on its point, and the
                // earlier scale shrinks or grows it around that point.
                canvas.drawBitmap(starBitmap, -(starWidth / 2), -(starHeight / 2), null);
                canvas.restore();
            }
            postInvalidateDelayed(50);
        }

        if (finished) {
            if (particles != null) {
                particles.clear();
            }
            postInvalidate();
        }
    }

    public void setStarImage(Bitmap starImage) {
        this.starBitmap = starImage;
    }

    /**
     * Static accessor that lets the inner particle class reach the shared random source.
     */
    public static Random getRandom(KwaiAnimStarImageView imageView) {
        return imageView.random;
    }

    private class StarParticle {
        public int direction;
        public double angle;
        public float vx;
        public float vy;
        public float growth;
        public float elapsed;
        public float lifetime;
        public boolean finished;
        public float x, y;
        public float targetX, originX;
        public float targetY, originY;
        /**
         * Radius of the circle of random targets around the resting point, as a fraction of the
         * view; it is also the size change per step while circling.
         */
        public float orbitRadius = 0.05f;
        /**
         * Distance moved per update while circling; it is not scaled by time.
         */
        public float speed = 0.005f;

        public float delay;
        public float scale;

        public final float maxScale = 1.3f;
        public final float minScale = 0.09f;
        public final float step = 0.05f;

        public void update(float deltaSeconds) {
            // The delta is capped at 0.05 s, so a 2 s gap between draws advances a particle by
            // only 0.05 s.
            deltaSeconds = Math.min(deltaSeconds, 0.05f);
            elapsed += deltaSeconds;

            // The particle is still moved and drawn in the pass where it finishes.
            if (lifetime > 0 && elapsed >= lifetime) {
                finished = true;
            }

            // While drifting, movement is scaled by time: with vx 0.2 and a delta of 0.05, x moves
            // by 0.01.
            if (elapsed < delay) {
                scale += growth * deltaSeconds;
                x += vx * deltaSeconds;
                y += vy * deltaSeconds;
            } else {
                // A resting point of (0, 0) means it is not set yet, so the first circling step
                // records the current position and picks a first target.
                if (originX == 0 && originY == 0) {
                    // first status
                    originX = x;
                    originY = y;
                    retargetRandom();
                }

                // Moves by vx per step and snaps to the target rather than passing it. For
                // example, x 0.500, target 0.497 and vx -0.004 gives 0.496, which passes the
                // target, so x becomes 0.497. Because of the snap, the exact equality test below
                // can succeed.
                if (x != targetX) {
                    if (x > targetX) {
                        if (x + vx < targetX) {
                            x = targetX;
                        } else {
                            x += vx;
                        }
                    } else if (x < targetX) {
                        if (x + vx > targetX) {
                            x = targetX;
                        } else {
                            x += vx;
                        }
                    }
                }

                if (y != targetY) {
                    if (y > targetY) {
                        if (y + vy < targetY) {
                            y = targetY;
                        } else {
                            y += vy;
                        }
                    } else if (y < targetY) {
                        if (y + vy > targetY) {
                            y = targetY;
                        } else {
                            y += vy;
                        }
                    }
                }

                // Growth is ±0.05 per step here, so with direction 1 a star shrinks while moving
                // out and grows back on the way to its resting point.
                scale += growth;

                // At a random target it heads back to its resting point; back at the resting point
                // it picks a new random target.
                if (x == targetX && y == targetY) {
                    if (x == originX && y == originY) {
                        retargetRandom();
                    } else {
                        retargetToOrigin();
                    }
                }
            }

            // clamp
            if (scale > maxScale) {
                scale = maxScale;
            }
            if (scale < minScale) {
                scale = minScale;
            }
        }

        private void retargetRandom() {
            // The target is a uniformly random point on the circle around the resting point; at
            // 0.005 per step it takes about 10 steps to reach.
            double angle = getRandom(KwaiAnimStarImageView.this).nextFloat() * 2. * Math.PI;
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);
            this.targetX = originX + (float) cos * orbitRadius;
            this.targetY = originY + (float) sin * orbitRadius;
            this.angle = angle;
            this.vx = (float) cos * speed;
            this.vy = (float) sin * speed;
            this.growth = -orbitRadius * direction;
        }

        private void retargetToOrigin() {
            this.targetX = originX;
            this.targetY = originY;
            // The angle points from the current position back to the resting point, so vx and vy
            // carry the signs the snapping logic expects.
            this.angle = Math.atan2(targetY - y, targetX - x);
            this.vx = (float) Math.cos(angle) * speed;
            this.vy = (float) Math.sin(angle) * speed;
            this.growth = orbitRadius * direction;
        }
    }
}
