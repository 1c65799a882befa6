package com.selrotro.selrotro.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.selrotro.selrotro.R;

import java.util.ArrayList;

/**
 * Row of five animated stars that the user taps to pick a rating.
 */
public class StarRatingView extends LinearLayout implements View.OnClickListener {


    public interface RatingListener {

    }

    /**
     * The five star views, in rating order
     */
    ArrayList<LottieAnimationView> starViews = new ArrayList<>();
    /**
     * Delay before the next single star animation step
     */
    private long delay = 0;

    /**
     * True while the selection moves to a higher star, false while it moves lower.
     */
    private boolean increasing = true;

    /**
     * keeps track of the current animation index
     */
    int currentIndex = 0;

    /**
     * Index of the selected star
     */
    int rating = 0;
    /**
     * determines whether the star rating view can receive taps or not,
     * false while animating
     */
    boolean accepting = true;

    /**
     * true until the first star animation has been played
     */
    boolean initialPhase = true;

    /**
     * Posts the sequential star animation steps.
     */
    Handler handler = new Handler();

    /**
     * Animator started with each star animation step.
     */
    ValueAnimator animator;

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.view_star_rating, this, true);
        // Each tag is the star's zero-based index; onClick uses it directly as the rating and as a
        // starViews index.
        LottieAnimationView star_1 = (LottieAnimationView) view.findViewById(R.id.star_1);
        star_1.setTag(0);
        LottieAnimationView star_2 = (LottieAnimationView) view.findViewById(R.id.star_2);
        star_2.setTag(1);
        LottieAnimationView star_3 = (LottieAnimationView) view.findViewById(R.id.star_3);
        star_3.setTag(2);
        LottieAnimationView star_4 = (LottieAnimationView) view.findViewById(R.id.star_4);
        star_4.setTag(3);
        LottieAnimationView star_5 = (LottieAnimationView) view.findViewById(R.id.star_5);
        star_5.setTag(4);
        // Stars must be added in tag order, so that starViews.get(tag) is the tapped star.
        starViews.add(star_1);
        star_1.setOnClickListener(this);
        starViews.add(star_2);
        star_2.setOnClickListener(this);
        starViews.add(star_3);
        star_3.setOnClickListener(this);
        starViews.add(star_4);
        star_4.setOnClickListener(this);
        starViews.add(star_5);
        star_5.setOnClickListener(this);
    }

    /**
     * The listener is not stored.
     */
    public void setRatingListener(RatingListener ratingListener) {
    }

    /**
     * Blocks taps until the chain of steps ends and sets accepting back to true.
     */
    private void scheduleAnimation() {
        accepting = false;
        handler.postDelayed(animationStep, delay);
    }

    /**
     * Plays one star and schedules the next one until the selected star is reached.
     */
    Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            // On the first step of a new upward selection, skip the star that is already lit.
            // Example: currentIndex 1, tap tag 3 plays 2, then 3.
            if (delay == 0 && !initialPhase && increasing) {
                currentIndex++;
            }
            starViews.get(currentIndex).setSpeed(speed);
            starViews.get(currentIndex).playAnimation();
            initialPhase = false;
            // Every step after the first waits 200 ms.
            delay = 200;
            animator.start();
            animator.removeAllUpdateListeners();


            if (increasing)
            {
                currentIndex++;
                if (currentIndex <= rating) {
                    scheduleAnimation();
                } else {
                    // currentIndex is one past the rating here, so it is clamped back to the
                    // selected star.
                    currentIndex = rating;
                    accepting = true;
                }
            } else {    //dropping to the selected star
                // Downward steps reverse stars above the rating; the selected star itself stays
                // lit. Example: from 3 to 1 plays 3, then 2.
                currentIndex--;

                if (currentIndex > rating) {
                    scheduleAnimation();
                } else {
                    currentIndex = rating;
                    accepting = true;
                }
            }
        }
    };

    /**
     * Helper method to allow retrieval of the the rating by other classes
     * Note: counting starts at 0 but there is no rating equal to 0, so 1 is always added to the index to ensure the rating is accurate.
     * @return rating
     */
    public int getUsersRate() {
        // Maps the zero-based index 0..4 to a rating of 1..5.
        return rating+1;
    }

    /**
     * 1 plays forward, -1 plays in reverse; Lottie runs the animation backwards for negative
     * speeds.
     */
    int speed = 1;


    /**
     * Select the star at the given index for this rating view
     *
     * @param rating zero-based star index
     */
    public void setStars(int rating) {
        // rating must be 0..4, or the steps index past starViews.
        this.rating = rating;
        delay = 0;
        if (rating >= currentIndex) {
            increasing = true;

            speed = 1;
            animator = ValueAnimator.ofFloat(.7f, 0f).setDuration(500);


        } else {
            increasing = false;
            speed = -1;
            animator = ValueAnimator.ofFloat(0f, .7f).setDuration(500);

        }
        // With no change nothing is scheduled, so on the very first selection star 0 is played
        // here directly.
        if (currentIndex != this.rating) {
            scheduleAnimation();
        }else if(initialPhase){

            animator = ValueAnimator.ofFloat(.7f, 0f).setDuration(500);
            starViews.get(0).setSpeed(1);
            starViews.get(0).playAnimation();
            animator.start();
            animator.removeAllUpdateListeners();
            currentIndex = this.rating;
            initialPhase = false;
        }


    }

    /**
     * OnClick Method for each star animation
     */
    @Override
    public void onClick(View view) {
        // Taps during a running animation chain are dropped, not queued.
        if (!accepting){
            return;
        }
        int tag = (int) view.getTag();
        rating = tag;
        delay = 0;
        if (tag >= currentIndex) {
            increasing = true;
            speed = 1;
            animator = ValueAnimator.ofFloat(.7f, 0f).setDuration(500);


        } else {
            increasing = false;
            speed = -1;
            animator = ValueAnimator.ofFloat(0f, .7f).setDuration(500);

        }
        // Same selection logic as setStars; the two must be kept in step.
        if(currentIndex != rating){
            scheduleAnimation();
        }else if(initialPhase){

            animator = ValueAnimator.ofFloat(.7f, 0f).setDuration(500);
            starViews.get(0).setSpeed(1);
            starViews.get(0).playAnimation();
            animator.start();
            animator.removeAllUpdateListeners();
            currentIndex = rating;
            initialPhase = false;
        }

    }
}
