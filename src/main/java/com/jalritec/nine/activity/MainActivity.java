/*
 * Plays an entrance on a guide layout: binds two images, then slides one in from the left and one
 * from the right with a bounce. Each image is set visible only when its own animation starts. Both
 * animations start in onCreate, right after binding.
 */
package com.jalritec.nine.activity;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jalritec.nine.R;

public class MainActivity extends AppCompatActivity {
    @BindView(R.id.guide_1_left)
    ImageView guide1Left;
    @BindView(R.id.guide_1_right)
    ImageView guide1Right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_vp_1);
        ButterKnife.bind(this);

        // Plays once (repeat 0) over 2500 ms with ease-in-out timing.
        YoYo.with(Techniques.BounceInLeft)
                .duration(2500)
                .repeat(0)
                .interpolate(new AccelerateDecelerateInterpolator())
                .onStart(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        // Making the view visible here, not earlier, keeps it from showing in
                        // place before it slides in.
                        guide1Left.setVisibility(View.VISIBLE);
                    }
                })
                .playOn(guide1Left);

        // At 1500 ms the right image settles about a second before the left one.
        YoYo.with(Techniques.BounceInRight)
                .duration(1500)
                .repeat(0)
                .interpolate(new AccelerateDecelerateInterpolator())
                .onStart(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        guide1Right.setVisibility(View.VISIBLE);
                    }
                })
                .playOn(guide1Right);

    }
}
