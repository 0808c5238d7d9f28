/*
 * Holds attribute id arrays in static final fields that are set once during class initialization.
 * cornerRadiusAttrs comes from its field initializer, using the generated RoundedCorners
 * styleable, and the other eighteen are built in the static block. Each block allocates an array
 * of the exact length, stores it in its field, then fills it slot by slot. Within every array the
 * ids run in ascending numeric order; inserting an id shifts the index of each id after it, which
 * matters to any code reading values by position.
 */
package app.di;

/**
 * Styleable attribute id arrays.
 */
public final class StyleAttrs {
    /**
     * Single element, so its only valid index is 0.
     */
    public static final int[] badgeAttrs;
    /**
     * Fourteen ids; it contains all three ids of ratingAttrs, at indices 1, 3 and 10.
     */
    public static final int[] carouselAttrs;
    public static final int[] chipAttrs;
    public static final int[] checkAttrs;
    public static final int[] dialogAttrs;
    public static final int[] gridAttrs;
    /**
     * Five ids; indices 0 and 1 hold consecutive values, as do indices 2 to 4.
     */
    public static final int[] menuAttrs;
    public static final int[] pickerAttrs;
    /**
     * Eight consecutive ids, 2130969913 through 2130969920, at indices 0 to 7.
     */
    public static final int[] progressAttrs;
    /**
     * Its first and third ids are also the first two of pickerAttrs.
     */
    public static final int[] radioAttrs;
    public static final int[] ratingAttrs;
    /**
     * The first thirteen ids lie between 2130968626 and 2130968645; index 13 holds 2130969245.
     */
    public static final int[] sheetAttrs;
    /**
     * Single id at index 0, like badgeAttrs.
     */
    public static final int[] sideAttrs;
    public static final int[] sliderAttrs;
    /**
     * Two ids, 2130969233 then 2130970104.
     */
    public static final int[] stepperAttrs;
    /**
     * Like checkAttrs, radioAttrs, toggleAttrs and sliderAttrs, it has two ids whose second is the
     * first plus 11, here 2130969610 and 2130969621.
     */
    public static final int[] switchAttrs;
    public static final int[] toggleAttrs;
    /**
     * Fourteen ids, as long as carouselAttrs and sheetAttrs, the largest arrays here.
     */
    public static final int[] toolbarAttrs;
    /** The corner radius of a view with rounded corners. */
    public static final int[] cornerRadiusAttrs = com.quavenor.R.styleable.RoundedCorners;

    static {
        // Each array is sized to exactly the ids written into it. Adding an id without raising the
        // size throws ArrayIndexOutOfBoundsException during class initialization, wrapped in
        // ExceptionInInitializerError, and the class then cannot be used.
        int[] ratingIds = new int[3];
        ratingAttrs = ratingIds;
        ratingIds[0] = 16842901;
        ratingIds[1] = 16842904;
        ratingIds[2] = 16843692;

        int[] carouselIds = new int[14];
        carouselAttrs = carouselIds;
        carouselIds[0] = 16842804;
        carouselIds[1] = 16842901;
        carouselIds[2] = 16842903;
        carouselIds[3] = 16842904;
        carouselIds[4] = 16842927;
        carouselIds[5] = 16843087;
        carouselIds[6] = 16843105;
        carouselIds[7] = 16843106;
        carouselIds[8] = 16843107;
        carouselIds[9] = 16843108;
        carouselIds[10] = 16843692;
        carouselIds[11] = 2130968650;
        carouselIds[12] = 2130968651;
        carouselIds[13] = 2130969021;

        int[] badgeIds = new int[1];
        badgeAttrs = badgeIds;
        badgeIds[0] = 2130968850;

        int[] sheetIds = new int[14];
        sheetAttrs = sheetIds;
        sheetIds[0] = 2130968626;
        sheetIds[1] = 2130968628;
        sheetIds[2] = 2130968635;
        sheetIds[3] = 2130968636;
        sheetIds[4] = 2130968637;
        sheetIds[5] = 2130968638;
        sheetIds[6] = 2130968639;
        sheetIds[7] = 2130968640;
        sheetIds[8] = 2130968641;
        sheetIds[9] = 2130968642;
        sheetIds[10] = 2130968643;
        sheetIds[11] = 2130968644;
        sheetIds[12] = 2130968645;
        sheetIds[13] = 2130969245;

        int[] chipIds = new int[4];
        chipAttrs = chipIds;
        chipIds[0] = 2130968629;
        chipIds[1] = 2130969031;
        chipIds[2] = 2130969549;
        chipIds[3] = 2130969550;

        int[] switchIds = new int[2];
        switchAttrs = switchIds;
        switchIds[0] = 2130969610;
        switchIds[1] = 2130969621;

        int[] checkIds = new int[2];
        checkAttrs = checkIds;
        checkIds[0] = 2130969611;
        checkIds[1] = 2130969622;

        int[] radioIds = new int[2];
        radioAttrs = radioIds;
        radioIds[0] = 2130969612;
        radioIds[1] = 2130969623;

        int[] toggleIds = new int[2];
        toggleAttrs = toggleIds;
        toggleIds[0] = 2130969609;
        toggleIds[1] = 2130969620;

        int[] sliderIds = new int[2];
        sliderAttrs = sliderIds;
        sliderIds[0] = 2130969614;
        sliderIds[1] = 2130969625;

        int[] pickerIds = new int[5];
        pickerAttrs = pickerIds;
        pickerIds[0] = 16842901;
        pickerIds[1] = 16843692;
        pickerIds[2] = 2130969050;
        pickerIds[3] = 2130969051;
        pickerIds[4] = 2130969314;

        int[] dialogIds = new int[3];
        dialogAttrs = dialogIds;
        dialogIds[0] = 2130969146;
        dialogIds[1] = 2130969884;
        dialogIds[2] = 2130970155;

        int[] sideIds = new int[1];
        sideAttrs = sideIds;
        sideIds[0] = 2130968985;

        int[] progressIds = new int[8];
        progressAttrs = progressIds;
        progressIds[0] = 2130969913;
        progressIds[1] = 2130969914;
        progressIds[2] = 2130969915;
        progressIds[3] = 2130969916;
        progressIds[4] = 2130969917;
        progressIds[5] = 2130969918;
        progressIds[6] = 2130969919;
        progressIds[7] = 2130969920;

        int[] toolbarIds = new int[14];
        toolbarAttrs = toolbarIds;
        toolbarIds[0] = 2130968657;
        toolbarIds[1] = 2130968720;
        toolbarIds[2] = 2130969236;
        toolbarIds[3] = 2130969263;
        toolbarIds[4] = 2130969739;
        toolbarIds[5] = 2130969822;
        toolbarIds[6] = 2130969888;
        toolbarIds[7] = 2130969889;
        toolbarIds[8] = 2130969949;
        toolbarIds[9] = 2130969950;
        toolbarIds[10] = 2130969999;
        toolbarIds[11] = 2130970001;
        toolbarIds[12] = 2130970062;
        toolbarIds[13] = 2130970066;

        int[] gridIds = new int[3];
        gridAttrs = gridIds;
        gridIds[0] = 2130969829;
        gridIds[1] = 2130969831;
        gridIds[2] = 2130969832;

        int[] menuIds = new int[5];
        menuAttrs = menuIds;
        menuIds[0] = 2130969394;
        menuIds[1] = 2130969395;
        menuIds[2] = 2130969770;
        menuIds[3] = 2130969771;
        menuIds[4] = 2130969772;

        int[] stepperIds = new int[2];
        stepperAttrs = stepperIds;
        stepperIds[0] = 2130969233;
        stepperIds[1] = 2130970104;
    }
}
