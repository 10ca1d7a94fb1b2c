/*
 * String constants shared by the app: an API key and the asset paths of a regular font and a
 * monospace font.
 */
package net.sylano.mindful;

public class Config {
    public static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";
    public static final String FONT = "fonts/Dosis-Regular.ttf";
    public static final String FONT_MONOSPACE = "fonts/PTM55FT.ttf";
}
