/*
 * Font descriptor pairing a display name with an asset path. loadTypeface reads the font from the
 * app's assets through BitmapDecoder.appContext and falls back to Typeface.DEFAULT on null.
 */
package app.text.layout2;

import android.graphics.Typeface;

import decoder.BitmapDecoder;

public final class FontSpec {
    public final String name;
    public final String assetPath;

    public FontSpec(String str, String str2){
        this.name = str;
        this.assetPath = str2;
    }

    public final Typeface loadTypeface() {
        // Needs BitmapDecoder.appContext to be set before the call.
        Typeface createFromAsset = Typeface.createFromAsset(BitmapDecoder.appContext.getAssets(),
                this.assetPath);
        if (createFromAsset == null) {
            createFromAsset = Typeface.DEFAULT;
        }
        return createFromAsset;
    }
}
