// Stand-in for the navigation UI's app bar configuration: the ids of the top-level destinations.
package com.google.ads.mediation;

import java.util.Set;

public class d_2 {
    public final Set<Integer> topLevelIds;

    public d_2(Set<Integer> topLevelIds) {
        this.topLevelIds = topLevelIds;
    }
}
