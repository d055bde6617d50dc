/*
 * Lazily creates and caches two Typefaces behind a synchronized singleton: one built from a family
 * name with Typeface.create, one loaded from a file path with Typeface.createFromFile. Each getter
 * builds its font on the first call, falls back to Typeface.DEFAULT if creation throws, and
 * returns the cached object after that.
 */
package app.fitness;

import android.graphics.Typeface;

import app.resource2.StringDecoder;

/**
 * 字体管理器
 * 单例模式，管理应用内各种字体
 */
public class FontManager {

    private Typeface customTypeface;
    private Typeface systemTypeface;

    private static FontManager instance;

    private FontManager() {
        // 私有构造函数，防止外部实例化
    }

    /**
     * 获取FontManager的单例实例
     * @return FontManager实例
     */
    public static synchronized FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    /**
     * 获取系统字体
     * @return 系统字体
     */
    public Typeface getSystemTypeface() {
        if (systemTypeface == null) {
            try {
                systemTypeface = Typeface.create(StringDecoder.decode("", ""), Typeface.NORMAL);
            } catch (Exception e) {
                e.printStackTrace();
                // 如果发生异常，使用默认字体
                systemTypeface = Typeface.DEFAULT;
            }
        }
        return systemTypeface;
    }

    /**
     * 获取自定义字体
     * @return 自定义字体
     */
    public Typeface getCustomTypeface() {
        if (customTypeface == null) {
            try {
                // Once the fallback is stored the field is non-null, so a failed load is not
                // retried on later calls; the same holds for the system typeface.
                customTypeface = Typeface.createFromFile(StringDecoder.decode("", ""));
            } catch (Exception e) {
                e.printStackTrace();
                // 如果发生异常，使用默认字体
                customTypeface = Typeface.DEFAULT;
            }
        }
        return customTypeface;
    }
}
