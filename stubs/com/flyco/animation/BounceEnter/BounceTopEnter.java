// Stand-in for FlycoAnimation's BounceTopEnter (not served): accepted, does nothing.
package com.flyco.animation.BounceEnter;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {
}
