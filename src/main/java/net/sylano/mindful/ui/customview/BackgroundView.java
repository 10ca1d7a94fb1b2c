/*
 * Shows a given bitmap at half opacity, inheriting the gravity-driven shifting and enlarged
 * measuring of its parent view.
 */
package net.sylano.mindful.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

public class BackgroundView extends ParallaxView {

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackground(Bitmap background) {
        setImageBitmap(background);
        setAlpha(0.5f);
        invalidate();
    }
}
