package model;

import app.resource2.StringRes;

/** What the 5-star rate dialog shows and how it behaves; RateManager fills it. */
public class RateConfig {
    public boolean supportedLanguage;
    public boolean largeHeap;
    public boolean rateImmediately;
    public boolean darkTheme;
    public String packageLink;
    public String appStoreKey;
    public String appTitle;
    public int buttonTextRes = StringRes.buttonNext;
}
