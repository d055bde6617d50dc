package res;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class Anims {
    public static int openEnter = R.anim.open_enter;
    public static int openExit = R.anim.open_exit;
    public static int closeEnter = R.anim.close_enter;
    public static int closeExit = R.anim.close_exit;
}
