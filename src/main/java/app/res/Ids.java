package app.res;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** View ids by the names the code reads; each field holds the generated R value. */
public final class Ids {

    public static int voiceSwitch = R.id.voiceSwitch;

    public static int muteSwitch = R.id.muteSwitch;

    public static int featureSwitch = R.id.featureSwitch;

    public static int voiceContainer = R.id.voiceContainer;
}
