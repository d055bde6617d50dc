package app.media.music.ids;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** String ids of the music dialogs; each field holds the generated R value. */
public final class StringIds {
    public static int close = R.string.close;
    public static int confirm = R.string.confirm;
}
