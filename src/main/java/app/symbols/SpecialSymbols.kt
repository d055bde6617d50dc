/*
 * Maps integer symbol codes from 900 to 950 to per-code data: a drawable, a label string resource,
 * two alternative single letters, a base number with a flag and, for nine codes, a table that
 * turns an input weight into a stepped value. createItem ties these together. It resolves the
 * label through a Context, chooses the letter by comparing the given language string with tags
 * from LanguageTags, and builds a SymbolItem. Each lookup is a when over fixed codes. Unknown
 * codes fall back to 900's icon and label, to 'P' for letters, to 0.0 in getWeight and to 1.0 with
 * false in getWeightPair; the object holds no mutable state.
 */
package app.symbols

import android.content.Context
import app.R
import format.roundDouble
import language.LanguageTags

object SpecialSymbols {
    /**
     * Codes reported by isSpecial; membership is a plain contains check, so the order of entries
     * has no effect.
     */
    private val specialCodes = listOf<Int>(924, 902, 931, 915)
    /**
     * Empty, so isHidden returns false for every code until codes are added here.
     */
    private val hiddenCodes = listOf<Int>()

    // The weight is rounded to one decimal before the range lookup (to two where the ranges' bounds have two).
    fun getWeight(code: Int, weight: Double): Double {
        // Codes 903 and 932 ignore this value and shadow it with a two-decimal rounding of the raw
        // weight.
        val w = weight.roundDouble(1)
        // Codes without a table fall to else and return 0.0; each table returns a nonzero value.
        // Example: code 900 with weight 4.23 gives w 4.2, which fails the first three ranges and
        // matches 4.2 to 4.9, returning 16.0.
        when (code) {
            900 -> {
                if (w < 2.8) return 8.3
                if (2.8 <= w && w <= 3.2) return 9.8
                if (3.3 <= w && w <= 3.6) return 11.8
                if (3.7 <= w && w <= 4.1) return 12.8
                if (4.2 <= w && w <= 4.9) return 16.0
                if (5.0 <= w && w <= 6.2) return 19.8
                // Reached for w above 6.2, and also for any w lying strictly between two listed
                // ranges, since every range test before it failed.
                return 23.0
            }
            // Same table as code 930: below 1.2 gives 3.0, 1.2 to 2.2 gives 5.3, anything above
            // gives 8.3.
            901 -> {
                if (w < 1.2) return 3.0
                if (1.2 <= w && w <= 2.2) return 5.3
                return 8.3
            }
            902 -> {
                if (w < 2.5) return 3.5
                if (2.5 <= w && w <= 4.4) return 5.8
                if (4.5 <= w && w <= 5.3) return 6.8
                if (5.4 <= w && w <= 6.2) return 8.0
                if (6.3 <= w && w <= 7.1) return 10.0
                if (7.2 <= w && w <= 8.9) return 12.0
                return 15.8
            }
            903 -> {
                // Rounded again from the raw input because these bounds have two decimals; for
                // example 0.774 gives 0.77 and returns 9.1, whereas the one-decimal w would be 0.8
                // and land in the last band.
                val w = weight.roundDouble(2)
                if (w < 0.77) return 8.3
                if (0.77 <= w && w <= 1.15) return 9.1
                return 10.0
            }
            930 -> {
                if (w < 1.2) return 3.0
                if (1.2 <= w && w <= 2.2) return 5.3
                return 8.3
            }
            927 -> {
                if (w < 2.2) return 6.0
                if (2.2 <= w && w <= 2.7) return 8.3
                return 9.0
            }
            932 -> {
                // Example: 2.681 rounds to 2.68 and returns 5.8; the one-decimal w of 2.7 would
                // have returned 12.5.
                val w = weight.roundDouble(2)
                if (w < 1.74) return 2.8
                if (1.74 <= w && w <= 2.68) return 5.8
                return 12.5
            }
            935 -> {
                if (w < 4.0) return 5.5
                if (4.0 <= w && w <= 5.8) return 9.0
                return 13.3
            }
            936 -> {
                if (w < 1.7) return 6.8
                if (1.7 <= w && w <= 2.2) return 9.0
                if (2.3 <= w && w <= 3.5) return 12.5
                return 15.0
            }
            else -> return 0.0
        }
    }

    /**
     * Letter used when the language matches altLetterLanguage; codes not listed, namely 900, 929,
     * 931, 940, 942 and 945, fall through to 'P'.
     */
    fun getAltLetter(code: Int): Char {
        when (code) {
            901, 911, 923, 928, 946, 948 -> return 'S'
            902, 914, 925 -> return 'Q'
            903, 908, 949 -> return 'Y'
            904, 938 -> return 'L'
            905 -> return 'Z'
            906, 913, 916, 926, 939 -> return 'B'
            907 -> return 'W'
            909, 912, 918, 924, 937, 943, 950 -> return 'T'
            910, 919, 930 -> return 'J'
            915, 917, 920, 944 -> return 'D'
            921 -> return 'F'
            922, 933 -> return 'G'
            927 -> return 'M'
            932, 934, 935, 936, 947 -> return 'H'
            941 -> return 'C'
        }
        return 'P'
    }

    /**
     * Letter used for letterLanguage; it differs from getAltLetter for several codes, such as 901
     * giving 'Z' here and 'S' there, or 924 giving 'J' versus 'T'. Unlisted codes such as 915,
     * 929, 931 and 945 return 'P'.
     */
    fun getLetter(code: Int): Char {
        when (code) {
            900 -> return 'P'
            901, 905, 912, 942 -> return 'Z'
            902, 914, 925 -> return 'Q'
            903, 908, 910, 944, 949 -> return 'Y'
            921 -> return 'R'
            904, 935, 938 -> return 'L'
            906, 913, 916, 926, 939 -> return 'B'
            907 -> return 'W'
            909, 918, 937, 943, 950 -> return 'T'
            940, 917, 920 -> return 'D'
            911, 923, 928, 946, 948 -> return 'S'
            927 -> return 'M'
            933, 922 -> return 'G'
            941 -> return 'C'
            934, 936, 932, 947 -> return 'H'
            919, 930, 924 -> return 'J'
        }
        return 'P'
    }

    /**
     * Returns the drawable whose name carries the code; codes outside 900 to 950 get z900's
     * drawable, so an unknown code shows with 900's icon.
     */
    fun getGroup(code: Int): Int {
        return when (code) {
            900 -> R.drawable.z900
            901 -> R.drawable.z901
            902 -> R.drawable.z902
            903 -> R.drawable.z903
            904 -> R.drawable.z904
            905 -> R.drawable.z905
            906 -> R.drawable.z906
            907 -> R.drawable.z907
            908 -> R.drawable.z908
            909 -> R.drawable.z909
            910 -> R.drawable.z910
            911 -> R.drawable.z911
            912 -> R.drawable.z912
            913 -> R.drawable.z913
            914 -> R.drawable.z914
            915 -> R.drawable.z915
            916 -> R.drawable.z916
            917 -> R.drawable.z917
            918 -> R.drawable.z918
            919 -> R.drawable.z919
            920 -> R.drawable.z920
            921 -> R.drawable.z921
            922 -> R.drawable.z922
            923 -> R.drawable.z923
            924 -> R.drawable.z924
            925 -> R.drawable.z925
            926 -> R.drawable.z926
            927 -> R.drawable.z927
            928 -> R.drawable.z928
            929 -> R.drawable.z929
            930 -> R.drawable.z930
            931 -> R.drawable.z931
            932 -> R.drawable.z932
            933 -> R.drawable.z933
            934 -> R.drawable.z934
            935 -> R.drawable.z935
            936 -> R.drawable.z936
            937 -> R.drawable.z937
            938 -> R.drawable.z938
            939 -> R.drawable.z939
            940 -> R.drawable.z940
            941 -> R.drawable.z941
            942 -> R.drawable.z942
            943 -> R.drawable.z943
            944 -> R.drawable.z944
            945 -> R.drawable.z945
            946 -> R.drawable.z946
            947 -> R.drawable.z947
            948 -> R.drawable.z948
            949 -> R.drawable.z949
            950 -> R.drawable.z950
            else -> R.drawable.z900
        }
    }


    /**
     * The flag is true for exactly the nine codes 900 to 903, 927, 930, 932, 935 and 936, which
     * are the codes getWeight has a table for. A true flag therefore tells that getWeight yields a
     * nonzero value. Unknown codes get 1.0 and false.
     */
    fun getWeightPair(code: Int): Pair<Double, Boolean> {
        return when (code) {
            900 -> 8.7 to true
            901 -> 4.5 to true
            902 -> 7.8 to true
            903 -> 7.1 to true
            904 -> 6.5 to false
            905 -> 8.2 to false
            906 -> 5.2 to false
            907 -> 7.2 to false
            908 -> 6.0 to false
            909 -> 7.2 to false
            910 -> 3.8 to false
            911 -> 4.3 to false
            912 -> 2.5 to false
            913 -> 3.4 to false
            914 -> 7.8 to false
            915 -> 6.2 to false
            916 -> 4.8 to false
            917 -> 4.0 to false
            918 -> 5.0 to false
            919 -> 6.0 to false
            920 -> 3.2 to false
            921 -> 4.0 to false
            922 -> 4.7 to false
            923 -> 12.0 to false
            924 -> 6.0 to false
            925 -> 8.0 to false
            926 -> 8.0 to false
            927 -> 7.0 to true
            928 -> 1.3 to false
            929 -> 3.2 to false
            930 -> 6.5 to true
            931 -> 5.4 to false
            932 -> 5.8 to true
            933 -> 8.2 to false
            934 -> 10.8 to false
            935 -> 7.1 to true
            936 -> 7.0 to true
            937 -> 12.3 to false
            938 -> 4.8 to false
            939 -> 11.8 to false
            940 -> 6.0 to false
            941 -> 5.8 to false
            942 -> 4.2 to false
            943 -> 3.1 to false
            944 -> 9.0 to false
            945 -> 6.0 to false
            946 -> 9.8 to false
            947 -> 6.0 to false
            948 -> 6.2 to false
            949 -> 2.3 to false
            950 -> 3.5 to false
            else -> 1.0 to false
        }
    }

    /**
     * Builds a SymbolItem from the icon, label and letter lookups for one code; the language
     * string only decides which letter is shown.
     */
    fun createItem(
        code: Int,
        context: Context,
        language: String,
    ): SymbolItem {
        // Resolved first because the label-language branch takes its first character; elementAt(0)
        // throws on an empty label.
        val label = getLabel(code, context)
        // The shown letter depends on the language code.
        val letter = when (language) {
            // Branches are tried in order, so if two tags share a code the earlier branch decides;
            // a language matching none gives '#'.
            LanguageTags.letterLanguage().code() -> getLetter(code)
            LanguageTags.altLetterLanguage().code() -> getAltLetter(code)
            LanguageTags.labelLanguage().code() -> label.elementAt(0)
            else -> '#'
        }
        return SymbolItem(
            code = code,
            label = getLabel(code, context),
            icon = getGroup(code),
            letter = letter
        )
    }

    /**
     * Goes through getLabelRes, so an unknown code yields 900's string; getString throws if the id
     * is absent from the app's resources.
     */
    fun getLabel(code: Int, context: Context): String {
        val resourceId = getLabelRes(code)
        return context.getString(resourceId)
    }

    /**
     * Parallel to getGroup, with the same code range and the same fallback to 900.
     */
    fun getLabelRes(code: Int): Int {
        when (code) {
            900 -> return R.string.letter_z900
            901 -> return R.string.letter_z901
            902 -> return R.string.letter_z902
            903 -> return R.string.letter_z903
            904 -> return R.string.letter_z904
            905 -> return R.string.letter_z905
            906 -> return R.string.letter_z906
            907 -> return R.string.letter_z907
            908 -> return R.string.letter_z908
            909 -> return R.string.letter_z909
            910 -> return R.string.letter_z910
            911 -> return R.string.letter_z911
            912 -> return R.string.letter_z912
            913 -> return R.string.letter_z913
            914 -> return R.string.letter_z914
            915 -> return R.string.letter_z915
            916 -> return R.string.letter_z916
            917 -> return R.string.letter_z917
            918 -> return R.string.letter_z918
            919 -> return R.string.letter_z919
            920 -> return R.string.letter_z920
            921 -> return R.string.letter_z921
            922 -> return R.string.letter_z922
            923 -> return R.string.letter_z923
            924 -> return R.string.letter_z924
            925 -> return R.string.letter_z925
            926 -> return R.string.letter_z926
            927 -> return R.string.letter_z927
            928 -> return R.string.letter_z928
            929 -> return R.string.letter_z929
            930 -> return R.string.letter_z930
            931 -> return R.string.letter_z931
            932 -> return R.string.letter_z932
            933 -> return R.string.letter_z933
            934 -> return R.string.letter_z934
            935 -> return R.string.letter_z935
            936 -> return R.string.letter_z936
            937 -> return R.string.letter_z937
            938 -> return R.string.letter_z938
            939 -> return R.string.letter_z939
            940 -> return R.string.letter_z940
            941 -> return R.string.letter_z941
            942 -> return R.string.letter_z942
            943 -> return R.string.letter_z943
            944 -> return R.string.letter_z944
            945 -> return R.string.letter_z945
            946 -> return R.string.letter_z946
            947 -> return R.string.letter_z947
            948 -> return R.string.letter_z948
            949 -> return R.string.letter_z949
            950 -> return R.string.letter_z950
            else -> return R.string.letter_z900
        }
    }

    fun isHidden(code: Int): Boolean {
        return hiddenCodes.contains(code)
    }

    /**
     * True only for 902, 915, 924 and 931.
     */
    fun isSpecial(code: Int): Boolean {
        return specialCodes.contains(code)
    }
}
