package app.resource2;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class AnimRes {
    public static int exitAnim = R.anim.exit_anim;
}
