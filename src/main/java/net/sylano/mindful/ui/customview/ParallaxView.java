/*
 * Enlarges an image view beyond its measured size and shifts it by gravity sensor readings, so the
 * picture moves as the device tilts. The sensor callback turns the gravity vector into clamped
 * left and top offsets stored in mLeft and mTop. onDraw applies them as the view's position and
 * then invalidates, so each new offset is picked up on the next frame. The listener is registered
 * on construction and on attach, and unregistered on detach. In the layout editor, or when
 * registration fails, the offsets stay fixed at the centre.
 */
package net.sylano.mindful.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ParallaxView extends ImageView implements SensorEventListener {
    /**
     * Offsets run from minus this value to 0, the same amount the measured size is enlarged by.
     */
    private final int VIEW_EXPANSION = 100;
    private final int HALF_VIEW_EXPANSION = VIEW_EXPANSION / 2;
    private final int NEGATIVE_VIEW_EXPANSION = -1 * VIEW_EXPANSION;
    private SensorManager mSensorManager;
    public int mLeft = 0;
    public int mTop = 0;

    public ParallaxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boolean hasSensor = false;
        if (!isInEditMode()) {
            mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            // registerListener returns false when it cannot register, such as when
            // getDefaultSensor finds no gravity sensor and passes null.
            hasSensor = mSensorManager .registerListener(this,
                    mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY),
                    SensorManager.SENSOR_DELAY_FASTEST);
        }
        if (!hasSensor) {
            // Without a gravity sensor, keep the enlarged image centred
            mLeft = mTop = HALF_VIEW_EXPANSION * -1;
            // Otherwise the view is only made visible once a gravity reading arrives.
            setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Adds VIEW_EXPANSION to the size part of each spec, so an exact width of 1080 is measured
        // as 1180.
        super.onMeasure(widthMeasureSpec + VIEW_EXPANSION, heightMeasureSpec + VIEW_EXPANSION);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Moves the bounds to the latest offsets before drawing; the invalidate after drawing
        // keeps frames coming so new sensor values show.
        setLeft(mLeft);
        setTop(mTop);
        super.onDraw(canvas);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again after a detach, which unregistered the listener.
        if (mSensorManager != null) {
            mSensorManager.registerListener(this,
                    mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY),
                    SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_GRAVITY) {
            // Map the gravity vector to an offset clamped to [-VIEW_EXPANSION, 0]
            int top = (int) ((sensorEvent.values[1]-5)*20) - HALF_VIEW_EXPANSION;
            if (top > 0) {
                top = 0;
            }
            if (top < NEGATIVE_VIEW_EXPANSION) {
                top = NEGATIVE_VIEW_EXPANSION;
            }
            // values[0] of 0 gives -50, the centre; 3 gives 10, clamped to 0; -3 gives -110,
            // clamped to -100.
            int left = (int) (sensorEvent.values[0] *20) - HALF_VIEW_EXPANSION;
            if (left > 0) {
                left = 0;
            }
            if (left < NEGATIVE_VIEW_EXPANSION) {
                left = NEGATIVE_VIEW_EXPANSION;
            }
            mTop = top;
            mLeft = left;
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
