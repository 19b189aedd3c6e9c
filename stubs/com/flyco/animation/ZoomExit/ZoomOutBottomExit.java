// Stand-in for FlycoAnimation's ZoomOutBottomExit (not served): accepted, does nothing.
package com.flyco.animation.ZoomExit;

import com.flyco.animation.BaseAnimatorSet;

public class ZoomOutBottomExit extends BaseAnimatorSet {
}
