package me.evdanor.psts;

public final class R {

    public static final class attr {
        public static final int allowWidthFull = 2130772243;
        public static final int disableTensileSlidingBlock = 2130772245;
        public static final int disableViewPager = 2130772244;
        public static final int slidingBlock = 2130772242;
    }

    public static final class styleable {
        public static final int PagerSlidingTabStrip_allowWidthFull = 1;
        public static final int PagerSlidingTabStrip_disableTensileSlidingBlock = 3;
        public static final int PagerSlidingTabStrip_disableViewPager = 2;
        public static final int PagerSlidingTabStrip_slidingBlock = 0;
        public static final int[] PagerSlidingTabStrip = {R.attr.slidingBlock, R.attr.allowWidthFull, R.attr.disableViewPager, R.attr.disableTensileSlidingBlock};
    }
}
