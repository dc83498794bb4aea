/* Stand-in for the Xiaomi ad mediation SDK (an ad service): no ad server is reached. */
package com.xiaomi.ad.mediation.rewardvideoad;

/** The reward handed over when the video has been watched. */
public class MMAdReward {
}
