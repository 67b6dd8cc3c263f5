// Stand-in for MPAndroidChart's Easing: the easing curves the charts animate with.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Easing curves for chart animations; this stub offers only Linear and EaseInOutCubic, far fewer
 * than the library's set of options.
 */
public class Easing {

    public enum EasingOption implements TimeInterpolator {
        Linear,
        EaseInOutCubic;

        @Override
        public float getInterpolation(float t) {
            switch (this) {
                case EaseInOutCubic:
                    if (t < 0.5f) {
                        return 4f * t * t * t;
                    }
                    float f = 2f * t - 2f;
                    return 0.5f * f * f * f + 1f;
                default:
                    return t;
            }
        }
    }
}
