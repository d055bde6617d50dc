/*
 * Glide options: a boolean flag that applyOptions switches on, and an encoder option that exists
 * only after ImageEngine.init calls setEncoder.
 */
package app.image;

import java.io.InputStream;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

public class ImageDecodeOptions {

    public static final Option<Boolean> glideFlag = Option.memory(
            "com.google.android.decode.image.ZOE.Glide", false);

    public static void applyOptions(Options options) {
        if (options == null) return;
        options.set(glideFlag, true);
        // The engine's stream encoder and encoderOption are both set in ImageEngine.init, so this
        // check also keeps a still-null encoderOption unused.
        if (ImageEngine.getInstance().getStreamDecoder() != null) {
            options.set(encoderOption, ImageEngine.getInstance().getStreamDecoder());
        }
    }

    public static Option<Encoder<InputStream>> encoderOption;

    public static void setEncoder(Encoder<InputStream> stringEncoder) {
        ImageDecodeOptions.encoderOption = Option.memory("com.dj.FLAG_OF_ENCODER_OPTION", stringEncoder);
    }
}
