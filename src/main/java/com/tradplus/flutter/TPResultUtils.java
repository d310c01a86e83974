/*
 * Wraps TPResult calls for the Flutter layer: comparing ad unit ids, checking a win for a price
 * and id, and estimating an ad unit's ecpm. The estimate builds lists that hold the ad unit plus
 * unnamed entries with chosen ecpm values, passes them to handleMix, and reads where the ad unit
 * lands in the returned order. Each method creates its own TPResult, so calls share no state.
 */
package com.tradplus.flutter;

import com.tradplus.ads.base.bean.MixAdInfo;
import com.tradplus.ads.mgr.TPResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TPResultUtils {


    public static List<String> compareWithAdUnitIdArray(List<String> biddingIds) {
        TPResult tpResult = new TPResult();
        return tpResult.handleAdUnitId(biddingIds);
    }

    /**
     * Any Throwable during the search is swallowed and 0.0 is returned.
     */
    public static double getAdInfoLoadEcpm(String adUnitId) {
        try {
            TPResult tpResult = new TPResult();

            List<MixAdInfo> mixAdInfoList = new ArrayList<>();


            MixAdInfo firstAdInfo = new MixAdInfo();
            firstAdInfo.setAdUnitId(adUnitId);
            mixAdInfoList.add(firstAdInfo);

            double maxEcpm = 1000;
            double minEcpm = 0;

            // Raise the bounds in steps of 1000 until the ad unit no longer ranks first
            do {
                // Entries from earlier rounds stay in the list, so each round ranks the unit
                // against every threshold added so far.
                MixAdInfo middleAdInfo = new MixAdInfo();
                middleAdInfo.setEcpm(maxEcpm);
                mixAdInfoList.add(middleAdInfo);


                List<MixAdInfo> list = tpResult.handleMix(mixAdInfoList);
                if (list.get(0).getAdUnitId() != adUnitId) {
                    break;
                }

                // Both bounds move together, so the loop ends with the last threshold the unit
                // beat and the first it did not. For example, beating 1000 but not 2000 leaves a
                // range of 1000 to 2000.
                minEcpm += 1000;
                maxEcpm += 1000;
            } while (true);


            // Narrow the range by ranking the ad unit against 11 evenly spaced ecpm values
            double ecpmValue = 0.0;
            do {
                // Once the range is this narrow, ecpmValue holds the midpoint from the last round.
                if (maxEcpm - minEcpm <= 0.001) {
                    break;
                }

                mixAdInfoList = new ArrayList<>();

                MixAdInfo mixAdInfo = new MixAdInfo();
                mixAdInfo.setAdUnitId(adUnitId);
                mixAdInfoList.add(mixAdInfo);
                // For example, a range of 1000 to 2000 gives a step of 100 and the values 1000,
                // 1100, ... 2000, with both endpoints included.
                double step = (maxEcpm - minEcpm) / 10;
                List<Double> ecpmList = new ArrayList<>(11);
                for (int ecpmIndex = 0; ecpmIndex < 11; ecpmIndex++) {
                    double middle = step * ecpmIndex + minEcpm;
                    ecpmList.add(middle);
                }
                for (Double ecpm : ecpmList) {
                    MixAdInfo ecpmAdInfo = new MixAdInfo();
                    ecpmAdInfo.setEcpm(ecpm);
                    mixAdInfoList.add(ecpmAdInfo);
                }
                List<MixAdInfo> list = tpResult.handleMix(mixAdInfoList);
                // If the unit is absent from the result, this stays -1 and the else branch ends
                // the search with the last recorded value, which is 0.0 on the first round.
                int currentIndex = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (Objects.equals(list.get(i).getAdUnitId(), adUnitId)) {
                        currentIndex = i;
                        break;
                    }
                }
                if (currentIndex >= 0 && currentIndex <= list.size() - 1) {
                    // Ranking first means the unit beat every value, so max is taken; ranking last
                    // means min is taken.
                    if (currentIndex == 0) {
                        ecpmValue = maxEcpm;
                        break;
                    } else if (currentIndex == list.size() - 1) {
                        ecpmValue = minEcpm;
                        break;
                    } else {
                        // Otherwise the ecpm values of the entries just below and just above
                        // become the new bounds. For example, neighbours at 1300 and 1400 give a
                        // midpoint of 1350.
                        minEcpm = list.get(currentIndex + 1).getEcpm();
                        maxEcpm = list.get(currentIndex - 1).getEcpm();
                    }
                } else {
                    break;
                }
                ecpmValue = (minEcpm + maxEcpm) / 2;
            } while (true);

            return ecpmValue;
        } catch (Throwable t) {

        }
        return 0.0;
    }

    public static boolean isTPWin(double price, String id) {
        TPResult tpResult = new TPResult();
        return tpResult.isTPW(price, id);
    }
}
