// Stand-in for the ad ranking helper of the TradPlus ad SDK: not the real library. No ads are
// served; the eCPM of a "loaded" ad exists only when a test sets it with setLoadedAdEcpm.
package com.tradplus.ads.mgr;

import com.tradplus.ads.base.bean.MixAdInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TPResult {
    private static final Map<String, Double> loadedEcpm = new ConcurrentHashMap<>();

    public TPResult() {
    }

    /** Test hook: marks an ad as loaded for the unit with the given eCPM. */
    public static void setLoadedAdEcpm(String adUnitId, double ecpm) {
        if (adUnitId != null) {
            loadedEcpm.put(adUnitId, ecpm);
        }
    }

    /** Test hook: forgets every loaded ad. */
    public static void clearLoadedAdEcpm() {
        loadedEcpm.clear();
    }

    /** eCPM of the unit's loaded ad; 0 when none is loaded. */
    private static double loadedEcpmOf(String adUnitId) {
        if (adUnitId == null) {
            return 0.0;
        }
        Double value = loadedEcpm.get(adUnitId);
        return value == null ? 0.0 : value;
    }

    /**
     * Returns the ids in a new list ordered by their loaded ad's eCPM, highest first. Ids with no
     * loaded ad count as 0; equal values keep the input order. A null list gives an empty list.
     */
    public List<String> handleAdUnitId(List<String> adUnitIds) {
        List<String> result = new ArrayList<>();
        if (adUnitIds == null) {
            return result;
        }
        result.addAll(adUnitIds);
        Collections.sort(result, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Double.compare(loadedEcpmOf(b), loadedEcpmOf(a));
            }
        });
        return result;
    }

    /**
     * Returns the same entries in a new list, highest eCPM first. An entry with an ad unit id counts
     * with its loaded ad's eCPM (0 when none), any other entry with its own ecpm. At equal eCPM the
     * entries without an ad unit id come first, otherwise the input order is kept. The entries
     * themselves are not changed.
     */
    public List<MixAdInfo> handleMix(List<MixAdInfo> infos) {
        List<MixAdInfo> result = new ArrayList<>();
        if (infos == null) {
            return result;
        }
        result.addAll(infos);
        Collections.sort(result, new Comparator<MixAdInfo>() {
            @Override
            public int compare(MixAdInfo a, MixAdInfo b) {
                int byEcpm = Double.compare(effectiveEcpm(b), effectiveEcpm(a));
                if (byEcpm != 0) {
                    return byEcpm;
                }
                return Boolean.compare(hasUnit(a), hasUnit(b));
            }
        });
        return result;
    }

    /**
     * True when the unit has a loaded ad whose eCPM is strictly higher than the given price; false
     * when no ad is loaded for it.
     */
    public boolean isTPW(double price, String adUnitId) {
        if (adUnitId == null) {
            return false;
        }
        Double value = loadedEcpm.get(adUnitId);
        return value != null && value > price;
    }

    private static boolean hasUnit(MixAdInfo info) {
        return info != null && info.getAdUnitId() != null;
    }

    private static double effectiveEcpm(MixAdInfo info) {
        if (info == null) {
            return 0.0;
        }
        return hasUnit(info) ? loadedEcpmOf(info.getAdUnitId()) : info.getEcpm();
    }
}
