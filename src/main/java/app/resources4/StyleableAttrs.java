/*
 * Holds one static int and many static int arrays of attribute ids that other code reads by index.
 * Every field is public, static and non-final, so any code may swap an array or write an element,
 * and all readers see the change. Many arrays are empty, and each of the rest lists its ids in
 * ascending numeric order.
 */
package app.resources4;

// Styleable attribute id arrays
public final class StyleableAttrs {
    /**
     * Never assigned here, so it reads 0 until other code sets it.
     */
    public static int attrIndex;
    /**
     * Empty arrays have length 0, so reading any index of them throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] attrGroup01 = new int[] {  };
    public static int[] attrGroup02 = new int[] { 16842931 };
    public static int[] attrGroup03 = new int[] { 16843071 };
    public static int[] attrGroup04 = new int[] {  };
    /**
     * The ids stay in ascending order. Inserting or removing one shifts the index of every later
     * entry, so code that reads this array by position would get a different id.
     */
    public static int[] attrGroup05 = new int[] { 2130968646, 2130968653, 2130968800, 2130969035, 2130969600, 2130969725 };
    public static int[] attrGroup06 = new int[] { 2130969543 };
    public static int[] attrGroup07 = new int[] { 2130968958, 2130969078 };
    /**
     * Three consecutive ids, so index i holds 2130968615 + i.
     */
    public static int[] attrGroup08 = new int[] { 2130968615, 2130968616, 2130968617 };
    public static int[] attrGroup09 = new int[] {  };
    /**
     * Holds the same six values as attrGroup67 but in a separate array object, so writing an
     * element here does not change attrGroup67.
     */
    public static int[] attrGroup10 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static int[] attrGroup11 = new int[] { 16842960, 16843161 };
    /**
     * 16843161 sits at index 0 here but at index 1 in attrGroup11, so the same id has different
     * positions in different arrays.
     */
    public static int[] attrGroup12 = new int[] { 16843161, 16843849, 16843850, 16843851 };
    public static int[] attrGroup13 = new int[] {  };
    public static int[] attrGroup14 = new int[] { 2130969583, 2130969584, 2130969586, 2130969587 };
    public static int[] attrGroup15 = new int[] { 2130969187, 2130969188 };
    public static int[] attrGroup16 = new int[] { 16843033, 2130969574, 2130969710, 2130969711 };
    public static int[] attrGroup17 = new int[] { 16843074, 2130969706, 2130969707, 2130969708 };
    public static int[] attrGroup18 = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    public static int[] attrGroup19 = new int[] {  };
    public static int[] attrGroup20 = new int[] {  };
    public static int[] attrGroup21 = new int[] {  };
    public static int[] attrGroup22 = new int[] { 2130969088 };
    public static int[] attrGroup23 = new int[] {  };
    public static int[] attrGroup24 = new int[] { 2130968622 };
    public static int[] attrGroup25 = new int[] {  };
    public static int[] attrGroup26 = new int[] {  };
    public static int[] attrGroup27 = new int[] { 2130968747, 2130968766, 2130968767, 2130968768, 2130969533, 2130969557, 2130969558 };
    public static int[] attrGroup28 = new int[] {  };
    public static int[] attrGroup29 = new int[] { 2130969124, 2130969125 };
    public static int[] attrGroup30 = new int[] { 16843173, 16843551, 16844359, 2130968623, 2130969112 };
    public static int[] attrGroup31 = new int[] { 16843015, 2130968708, 2130968716, 2130968717 };
    public static int[] attrGroup32 = new int[] { 2130969111, 2130969588 };
    public static int[] attrGroup33 = new int[] { 16842931, 2130969121, 2130969122, 2130969123, 2130969172, 2130969182, 2130969184 };
    public static int[] attrGroup34 = new int[] {  };
    public static int[] attrGroup35 = new int[] {  };
    public static int[] attrGroup36 = new int[] { 2130968664 };
    public static int[] attrGroup37 = new int[] {  };
    /**
     * Seven consecutive ids: index i holds 2130969014 + i, up to 2130969020 at index 6.
     */
    public static int[] attrGroup38 = new int[] { 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020 };
    public static int[] attrGroup39 = new int[] {  };
    public static int[] attrGroup40 = new int[] { 16843017, 16843264, 2130969025 };
    public static int[] attrGroup41 = new int[] { 16842755, 16842960, 16842961 };
    public static int[] attrGroup42 = new int[] { 16842755, 16842961 };
    public static int[] attrGroup43 = new int[] {  };
    public static int[] attrGroup44 = new int[] { 16843173, 16844052 };
    public static int[] attrGroup45 = new int[] {  };
    /**
     * 16842931 sits at index 0 here, in attrGroup02 and in attrGroup33.
     */
    public static int[] attrGroup46 = new int[] { 16842931, 16842996, 16842997, 16843137 };
    public static int[] attrGroup47 = new int[] { 16843436, 16843437 };
    public static int[] attrGroup48 = new int[] { 2130968775, 2130969064, 2130969065 };
    /**
     * Sixteen consecutive ids, so the element at index i is 2130969218 + i, and index 15 holds
     * 2130969233.
     */
    public static int[] attrGroup49 = new int[] { 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224,
            2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233 };
    public static int[] attrGroup50 = new int[] {  };
    public static int[] attrGroup51 = new int[] {  };
    public static int[] attrGroup52 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    public static int[] attrGroup53 = new int[] {  };
    public static int[] attrGroup54 = new int[] {  };
    public static int[] attrGroup55 = new int[] {  };
    public static int[] attrGroup56 = new int[] { 16843126, 16843465, 2130969403 };
    public static int[] attrGroup57 = new int[] { 2130969582 };
    public static int[] attrGroup58 = new int[] { 2130969405, 2130969411 };
    public static int[] attrGroup59 = new int[] {  };
    public static int[] attrGroup60 = new int[] { 2130969081 };
    public static int[] attrGroup61 = new int[] { 2130968671 };
    public static int[] attrGroup62 = new int[] {  };
    public static int[] attrGroup63 = new int[] { 2130968712, 2130968825, 2130969519 };
    /**
     * Consecutive ids 2130969561 to 2130969563 at indexes 0 to 2.
     */
    public static int[] attrGroup64 = new int[] { 2130969561, 2130969562, 2130969563 };
    public static int[] attrGroup65 = new int[] {  };
    public static int[] attrGroup66 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969436 };
    /**
     * Holds attrGroup10's values in its own array object.
     */
    public static int[] attrGroup67 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    /**
     * A single-element array: only index 0 is valid, and it holds the same id as index 0 of
     * attrGroup12.
     */
    public static int[] attrGroup68 = new int[] { 16843161 };
    public static int[] attrGroup69 = new int[] {  };
    public static int[] attrGroup70 = new int[] { 16842754, 16842994, 16843087 };
    /**
     * Has 26 entries, and the run skips 2130969635. Indexes 0 to 22 hold 2130969612 + i and
     * indexes 23 to 25 hold 2130969613 + i, so index 23 is 2130969636.
     */
    public static int[] attrGroup71 = new int[] { 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618,
            2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627,
            2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969636, 2130969637,
            2130969638 };
    public static int[] attrGroup72 = new int[] {  };
    public static int[] attrGroup73 = new int[] {  };
    public static int[] attrGroup74 = new int[] { 16842804, 2130968948, 2130968949 };
    public static int[] attrGroup75 = new int[] {  };
    public static int[] attrGroup76 = new int[] { 16842752, 16842970, 2130969407, 2130969410, 2130969692 };
    public static int[] attrGroup77 = new int[] { 16842964, 2130968655, 2130968656 };
    /**
     * 16842960 sits at index 0 here and in attrGroup11, but at index 1 in attrGroup41 and
     * attrGroup52.
     */
    public static int[] attrGroup78 = new int[] { 16842960, 16842994, 16842995 };
}
