// Stand-in for the AppIntro library (com.github.appintro): one slide with an optional title, its
// image and an optional description, views built in code.
package com.github.appintro;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class AppIntroFragment extends Fragment {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        // A 0 colour or drawable means "none"; the font arguments are accepted and not used.
        public AppIntroFragment newInstance(CharSequence title, CharSequence description,
                                            int imageDrawable, int backgroundColor, int titleColor,
                                            int descriptionColor, int titleTypefaceFontRes,
                                            int descriptionTypefaceFontRes) {
            Bundle args = new Bundle();
            args.putCharSequence("title", title);
            args.putCharSequence("description", description);
            args.putInt("image", imageDrawable);
            args.putInt("bgColor", backgroundColor);
            args.putInt("titleColor", titleColor);
            args.putInt("descColor", descriptionColor);
            AppIntroFragment fragment = new AppIntroFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        if (args.getInt("bgColor") != 0) {
            root.setBackgroundColor(args.getInt("bgColor"));
        }
        addText(root, args.getCharSequence("title"), args.getInt("titleColor"));
        if (args.getInt("image") != 0) {
            ImageView image = new ImageView(requireContext());
            image.setImageResource(args.getInt("image"));
            image.setAdjustViewBounds(true);
            root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        addText(root, args.getCharSequence("description"), args.getInt("descColor"));
        return root;
    }

    private void addText(LinearLayout root, CharSequence text, int color) {
        if (text == null) {
            return;
        }
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        if (color != 0) {
            view.setTextColor(color);
        }
        root.addView(view);
    }
}
