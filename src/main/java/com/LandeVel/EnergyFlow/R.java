package com.LandeVel.EnergyFlow;

public final class R {
    public static final class array {
        public static final int backColor=0x7f050002;
        public static final int backColorValues=0x7f050003;
        public static final int sparksColor=0x7f050000;
        public static final int sparksColorValues=0x7f050001;
    }
    public static final class attr {
        public static final int maxValue=0x7f010001;
        public static final int minValue=0x7f010000;
    }
    public static final class color {
        public static final int gray_color=0x7f070001;
        public static final int white_color=0x7f070000;
    }
    public static final class drawable {
        public static final int ic_dubletab=0x7f020000;
        public static final int ic_graphics=0x7f020001;
        public static final int ic_rate=0x7f020002;
        public static final int ic_shadows=0x7f020003;
        public static final int ic_shop=0x7f020004;
        public static final int ic_swipe=0x7f020005;
        public static final int icon=0x7f020006;
    }
    public static final class id {
        public static final int current_value=0x7f090000;
        public static final int max_value=0x7f090003;
        public static final int min_value=0x7f090002;
        public static final int seek_bar=0x7f090001;
    }
    public static final class layout {
        public static final int dialog_slider=0x7f030000;
    }
    public static final class string {
        public static final int app_description=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int backcolorSummary=0x7f060004;
        public static final int backcolorTitle=0x7f060003;
        public static final int colorSummary=0x7f060006;
        public static final int colorTitle=0x7f060005;
        public static final int dialog_title=0x7f060008;
        public static final int doubleTapSummary=0x7f06000a;
        public static final int doubleTapTitle=0x7f060009;
        public static final int linkSummary=0x7f06000e;
        public static final int linkTitle=0x7f06000d;
        public static final int shopSummary=0x7f060010;
        public static final int shopTitle=0x7f06000f;
        public static final int simulateSwipeSummary=0x7f06000c;
        public static final int simulateSwipeTitle=0x7f06000b;
        public static final int summary=0x7f060007;
        public static final int wallpaper_settings=0x7f060002;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
    }
    public static final class styleable {
        public static final int com_mnm_seekbarpreference_SeekBarPreference_maxValue=1;
        public static final int com_mnm_seekbarpreference_SeekBarPreference_minValue=0;
        public static final int[] com_mnm_seekbarpreference_SeekBarPreference={
                0x7f010000, 0x7f010001
        };
    }
    public static final class xml {
        public static final int wallpaper=0x7f040000;
        public static final int wallpaper_settings=0x7f040001;
    }
}
