// Stand-in for FlycoAnimation's BaseAnimatorSet (not served): dialog animations are accepted and do nothing.
package com.flyco.animation;

public class BaseAnimatorSet {
}
