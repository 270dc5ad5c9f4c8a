/*
 * Stand-in for the youth banner 1.4's page animations (README "stubs/"): DepthPage, the page
 * leaving to the right fades and shrinks behind the next.
 */
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Only DepthPage is offered; the library's Transformer lists many more.
 */
public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;

    public static class DepthPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            boolean leaving = position > 0 && position < 1;
            float scale = leaving ? 0.75f + 0.25f * (1 - position) : 1;
            page.setAlpha(leaving ? 1 - position : 1);
            page.setTranslationX(leaving ? page.getWidth() * -position : 0);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
