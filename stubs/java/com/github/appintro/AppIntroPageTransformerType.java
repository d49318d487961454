// Stand-in for the AppIntro library (com.github.appintro): the page animation between slides.
package com.github.appintro;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class AppIntroPageTransformerType {

    abstract ViewPager.PageTransformer transformer();

    // Pages turn about their outer edge as they slide in and out.
    public static final class Flow extends AppIntroPageTransformerType {
        public static final Flow INSTANCE = new Flow();

        private Flow() {
        }

        @Override
        ViewPager.PageTransformer transformer() {
            return new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    page.setPivotX(position < 0 ? page.getWidth() : 0f);
                    page.setPivotY(page.getHeight() * 0.5f);
                    page.setRotationY(-30f * position);
                }
            };
        }
    }
}
