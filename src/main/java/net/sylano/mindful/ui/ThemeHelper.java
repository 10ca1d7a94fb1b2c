/*
 * Decodes a random background image, derives a colour palette from it asynchronously, and tints
 * view backgrounds and the system bars with that palette's colours. getBitmap clears the palette
 * and starts generation. setTint either applies the vibrant colour at once or queues the view. The
 * palette listener drains that queue and then tints the status and navigation bars. Views and the
 * activity are held through weak references, so a collected one is skipped rather than kept alive.
 */
package net.sylano.mindful.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;
import android.view.View;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public class ThemeHelper {
    private Palette mPalette;
    private LinkedList<WeakReference<View>> mQueue = new LinkedList<>();

    public Bitmap getBitmap(Activity context) {
        final WeakReference<Activity> c = new WeakReference<>(context);
        // Cleared so that views tinted while the new palette is generating are queued, instead of
        // getting the previous image's colours.
        mPalette = null;
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(),
                BackgroundHelper.getRandomBackground());
        Palette.generateAsync(bm,
                new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(Palette p) {
                        // Set before draining the queue so the tint calls below find it; passing
                        // false keeps a view from being added back to the list being iterated.
                        mPalette = p;
                        for (WeakReference<View> view : mQueue) {
                            tint(view, false);
                        }
                        mQueue.clear();
                        tintSystemControls(c);
                    }
        });
        return bm;
    }

    public void setTint(WeakReference<View> view) {
        tint(view, true);
    }

    // Views tinted before the palette is ready are queued and tinted once it is generated
    private void tint(WeakReference<View> view, boolean queueIfFail) {
        // A collected view, a view without a background, a palette lacking a vibrant swatch, or a
        // null palette when not queueing all throw NullPointerException, which is swallowed and
        // leaves the view untinted.
        try {
            if (mPalette == null && queueIfFail) {
                mQueue.add(view);
            } else {
                Drawable d = view.get().getBackground();
                int rgb = mPalette.getVibrantSwatch().getRgb();
                // Alpha 120 of 255 keeps the overlay translucent; a vibrant rgb of 0xFF3366
                // becomes 0x78FF3366.
                int withAlpha = Color.argb(120, Color.red(rgb),
                        Color.green(rgb), Color.blue(rgb));
                d.setColorFilter(withAlpha, PorterDuff.Mode.SRC_ATOP);
            }
        } catch (NullPointerException ignore) {
        }
    }

    private void tintSystemControls(WeakReference<Activity> c) {
        // Unlike tint, a missing dark vibrant swatch or a collected activity is checked explicitly
        // and simply skips system bar tinting.
        Palette.Swatch swatch = mPalette.getDarkVibrantSwatch();
        if (c.get() != null && swatch != null) {
            SystemBarTintManager tintManager = new SystemBarTintManager(c.get());
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            int rgb = swatch.getRgb();
            int withAlpha = Color.argb(120, Color.red(rgb), Color.green(rgb), Color.blue(rgb));
            tintManager.setTintColor(withAlpha);
        }
    }
}
