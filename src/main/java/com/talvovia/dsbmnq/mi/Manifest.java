/*
 * Exposes a single custom permission name as a string constant for code references.
 */
package com.talvovia.dsbmnq.mi;

public final class Manifest {
	public static final class permission {
		public static final String TT_PANGOLIN="com.talvovia.dsbmnq.mi.openadsdk.permission.TT_PANGOLIN";
	}
}
