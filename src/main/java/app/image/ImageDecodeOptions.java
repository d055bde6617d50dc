package app.image;

import java.io.InputStream;

import decode.DataEncoder;
import decode.DecodeOption;
import decode.DecodeOptions;

public class ImageDecodeOptions {

    public static final DecodeOption<Boolean> glideFlag = DecodeOption.create(
            "com.google.android.decode.image.ZOE.Glide", false);

    public static void applyOptions(DecodeOptions options) {
        if (options == null) return;
        options.set(glideFlag, true);
        if (ImageEngine.getInstance().getStreamDecoder() != null) {
            options.set(encoderOption, ImageEngine.getInstance().getStreamDecoder());
        }
    }

    public static DecodeOption<DataEncoder<InputStream>> encoderOption;

    public static void setEncoder(DataEncoder<InputStream> stringEncoder) {
        ImageDecodeOptions.encoderOption = DecodeOption.create("com.dj.FLAG_OF_ENCODER_OPTION", stringEncoder);
    }
}
