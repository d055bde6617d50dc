/*
 * Applies the locale held by the LocaleManager singleton to Android contexts and builds
 * locale-aware date formatters and labels. wrapContext picks one of two paths by SDK level: on API
 * 24 and later it returns a new configuration context from createConfigurationContext, and on
 * older releases it updates the application's resources in place through applyLocaleLegacy. The
 * three date-format builders each take a Locale, start from the pattern DateUtils gives for it,
 * then run a long chain of language comparisons that may prepend, append or fully replace that
 * pattern before wrapping it in a SimpleDateFormat. Two of these builders throw
 * IllegalStateException unless ResourceChecks.entries has exactly 39 items. The remaining methods
 * format durations and choose labels from string resources named through StringIds.
 */
package app.locale;

import core.LocaleManager;
import core.ResourceChecks;
import core.StringIds;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.resource2.StringDecoder;

/**
 * All members are static and the class keeps no fields of its own. The only state involved is the
 * LocaleManager singleton and the resources of the contexts passed in.
 */
public class LocaleUtils {
    
    /**
     * Callers must use the return value. On API 24 and later it is a different context from base.
     * Below 24 it is base itself, and the locale change is made on the application context's
     * resources instead.
     */
    public static Context wrapContext(Context base) {
        // The locale is read once per call, so a context wrapped on API 24 or later keeps this
        // locale even if LocaleManager changes afterwards.
        final Locale locale = LocaleManager.getInstance().getLocale();
        if (Build.VERSION.SDK_INT >= 24) {
            // API 24+: return a context created with the chosen locale
            base = createConfigContext(base, locale);
        } else {
            // older versions: update the application resources in place
            applyLocaleLegacy(base.getApplicationContext(), locale);
        }
        // Below API 24 base is returned unchanged. Its resources only reflect the new locale if
        // they are the application's own resources, which applyLocaleLegacy updated.
        return base;
    }

    /**
     * The annotation only tells lint that the method targets API 24. The SDK check in wrapContext
     * is what keeps older devices from reaching it.
     */
    @TargetApi(24)
    private static Context createConfigContext(Context context, Locale locale) {
        final Configuration configuration = context.getResources().getConfiguration();
        // The locale is set on the configuration obtained from the context's resources before
        // building the new context, so the derived context starts from the caller's other settings
        // with only the locale replaced.
        configuration.setLocale(locale);
        // The result is a new context whose resources resolve strings, layouts and formats with
        // this configuration. The context argument itself is not replaced, which is why
        // wrapContext hands this result back to its caller.
        return context.createConfigurationContext(configuration);
    }

    /**
     * Splits a float number of seconds into whole minutes and leftover whole seconds, then fills
     * them into the minutesSecondsFormat string resource.
     */
    public static String formatMinutesSeconds(Context context, float seconds) {
        // The int cast truncates toward zero. For 125.7 seconds, 125.7 / 60 = 2.095, so min is 2.
        int min = (int) (seconds / 60);
        // The leftover is truncated, never rounded. 125.7 - 120 = 5.7 gives 5, and 59.9 seconds
        // gives 0 minutes and 59 seconds. A negative input keeps its sign in the seconds: -30
        // gives min 0 and remainSec -30.
        int remainSec = (int) (seconds - (min * 60));
        // Both numbers are passed as Strings, so the resource's placeholders must accept string
        // arguments. String.valueOf adds no zero padding, so 5 seconds is passed as "5", not "05".
        return context.getString(StringIds.minutesSecondsFormat,

                String.valueOf(min),
                String.valueOf(remainSec)
        );
    }

    /**
     * The choice uses a strict greater-than. Values of 1.5 and 2 return the pluralLabel resource,
     * while exactly 1, 0.5, 0 and any negative value return singularLabel.
     */
    public static String getPluralSuffix(Context context, float duration) {
        if (duration > 1) {
            return context.getString(StringIds.pluralLabel);
        } else {
            return context.getString(StringIds.singularLabel);
        }
    }

    /**
     * The default pattern is the localized pattern followed by a decoded suffix. The chain below
     * uses plain if blocks rather than else-if, so each test runs for every call and a later
     * matching block overwrites an earlier assignment. Keep this in mind when reordering or adding
     * branches.
     */
    public static SimpleDateFormat getDateFormat(Context context, Locale locale) {
        // This value is what any language not matched by a later block receives.
        String datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        // getLanguage gives only the language part of the locale, so these tests ignore the region
        // except in the one block that checks the country explicitly.
        String lang = locale.getLanguage();
        // Blocks in this method take three shapes: the localized pattern with a decoded suffix, a
        // decoded prefix before the localized pattern, or a decoded pattern that drops the
        // localized one entirely.
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            // The localized pattern is discarded here. The decoded string alone must be a valid
            // SimpleDateFormat pattern, or the constructor at the end throws
            // IllegalArgumentException.
            datePattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        // Two language values share one pattern through the OR, so editing this assignment changes
        // both.
        if (lang.equals(StringDecoder.decode("", "")) || lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            // The country matters only inside this one language branch. Concatenating with an
            // empty string means equals is always called on a non-null String, even if getCountry
            // gave null.
            if (("" + locale.getCountry()).equals(StringDecoder.decode("", ""))) {
                // One specific country of this language gets a fixed decoded pattern. Any other
                // country of the same language, including no country at all, takes the prefixed
                // localized pattern in the else branch.
                datePattern = StringDecoder.decode("", "");
            } else {
                datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
            }
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        // Unlike most blocks in this method, this one appends its decoded text after the localized
        // pattern instead of prepending it.
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            // Another full replacement, so for this language the locale data from DateUtils has no
            // effect on the result.
            datePattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }

        // This check runs for every locale, after the pattern is already chosen. Unless
        // ResourceChecks.entries holds exactly 39 items, the method throws IllegalStateException
        // with a decoded message instead of returning a formatter.
        if (39 != ResourceChecks.entries.length) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }

        // Each call builds a new formatter. SimpleDateFormat is not thread-safe, so an instance
        // shared across threads needs outside locking.
        return new SimpleDateFormat(datePattern, locale);
    }

    /**
     * Uses the same language chain as getDateFormat, but nearly every block appends a decoded
     * suffix to the localized pattern rather than prepending. This builder has no ResourceChecks
     * length test.
     */
    public static SimpleDateFormat getShortDateFormat(Locale locale) {
        // This appended default is what any language not matched below ends up with.
        String datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        String lang = locale.getLanguage();
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            // This replaces the localized pattern outright. The decoded literal must be a
            // complete, valid pattern.
            datePattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "");
        }
        // As in the other builders, two languages share this one assignment through the OR.
        if (lang.equals(StringDecoder.decode("", "")) || lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            // This is the same country split as in getDateFormat. Here the non-matching branch
            // appends to the localized pattern instead of prepending.
            if (("" + locale.getCountry()).equals(StringDecoder.decode("", ""))) {
                datePattern = StringDecoder.decode("", "");
            } else {
                datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
            }
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            // This is the one block in this method that puts decoded text before the localized
            // pattern rather than after it.
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale);
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            // As the last block in the chain, a match here decides the pattern for its language
            // regardless of any earlier block.
            datePattern = StringDecoder.decode("", "");
        }

        // With no length test, this builder returns a formatter for every locale whose final
        // pattern SimpleDateFormat accepts.
        return new SimpleDateFormat(datePattern, locale);
    }

    /**
     * Builds the long variant. Most blocks put decoded text on both sides of the localized
     * pattern, so decode runs twice per such assignment. As in the other builders, independent if
     * blocks let a later match overwrite an earlier one.
     */
    public static SimpleDateFormat getLongDateFormat(Locale locale) {
        // The default only appends, so a language that no block matches gets no prefix.
        String datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        String lang = locale.getLanguage();
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            // From this block on, most assignments wrap the localized pattern with a decoded
            // prefix and a decoded suffix.
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            // This is a full replacement, so for this language the long pattern does not depend on
            // DateUtils at all.
            datePattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        // Two language values share this wrapped pattern through the OR.
        if (lang.equals(StringDecoder.decode("", "")) || lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            // The country is tested only for this language. A matching country gets a fixed
            // decoded pattern, while every other country, or none, gets the wrapped localized
            // pattern.
            if (("" + locale.getCountry()).equals(StringDecoder.decode("", ""))) {
                datePattern = StringDecoder.decode("", "");
            } else {
                datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
            }
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            // This is another full replacement. The decoded literal must already include
            // everything the long form shows.
            datePattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            datePattern = StringDecoder.decode("", "") + DateUtils.getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
        }

        // This is the same 39-entry requirement as in getDateFormat. When it fails, the pattern
        // computed above is discarded and the caller gets IllegalStateException.
        if (39 != ResourceChecks.entries.length) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }

        // SimpleDateFormat validates the combined pattern here. A malformed prefix or suffix
        // surfaces as IllegalArgumentException at this point, not where it was concatenated.
        return new SimpleDateFormat(datePattern, locale);
    }

    /**
     * Reads the language from the given context's current configuration, not from LocaleManager,
     * so the result follows whichever context is passed in, wrapped or not. One language gets a
     * decoded literal, and every other language gets the localeLabel resource, resolved in that
     * context's locale.
     */
    public static String getLocaleLabel(Context context) {
        Configuration c = context.getResources().getConfiguration();
        // Lowercasing makes the comparison independent of how the locale stored the case of its
        // language code.
        String lang = c.locale.getLanguage().toLowerCase();
        return lang.equals(StringDecoder.decode("", "")) ? StringDecoder.decode("", "") : context.getResources().getString(StringIds.localeLabel);
    }

    /**
     * Catching both Exception and Error means any failure while reading the configuration returns
     * the JVM default locale instead of propagating. That includes a NullPointerException from a
     * null context or null resources. The stack trace is printed but not rethrown.
     */
    public static Locale getCurrentLocale(Context activity) {
        try {
            // The configuration's locale field holds only the primary locale, so any further
            // locales in the configuration are not returned.
            return activity.getResources().getConfiguration().locale;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Locale.getDefault is the process-wide default, which may differ from the locale held
            // by LocaleManager.
            return Locale.getDefault();
        } catch (Error err) {
            err.printStackTrace();
            return Locale.getDefault();
        }
    }

    /**
     * This is the pre-API-24 path. wrapContext calls it with the application context, so the
     * change goes to the application's Resources object, not to a single activity's.
     */
    public static void applyLocaleLegacy(Context applicationContext, Locale locale) {
        // The locale is set on the configuration read from these same resources, so all other
        // settings in it are carried over unchanged.
        final Configuration configuration = applicationContext.getResources().getConfiguration();
        configuration.setLocale(locale);
        final Resources resources = applicationContext.getResources();
        // Passing the current display metrics back keeps density and screen size as they are, so
        // only the changed locale takes effect. Resources loaded after this call resolve in the
        // new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

}
