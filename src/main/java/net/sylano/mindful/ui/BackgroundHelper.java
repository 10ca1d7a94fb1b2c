package net.sylano.mindful.ui;

import java.util.Random;

import net.sylano.mindful.R;

/**
 * Picks one of the app's background pictures.
 */
public class BackgroundHelper {
    private static final int[] BACKGROUNDS = {
            R.drawable.background_1,
            R.drawable.background_2,
            R.drawable.background_3
    };

    private static final Random RANDOM = new Random();

    /**
     * @return the drawable resource id of a randomly chosen background
     */
    public static int getRandomBackground() {
        return BACKGROUNDS[RANDOM.nextInt(BACKGROUNDS.length)];
    }
}
