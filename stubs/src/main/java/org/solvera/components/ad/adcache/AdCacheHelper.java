package org.solvera.components.ad.adcache;

import java.util.List;
import java.util.stream.Collectors;

import org.solvera.components.ad.advert.bean.AdvertBean;
import org.solvera.components.seed.SeedData;
import org.solvera.utils.SpringBeanUtils;

/** Stand-in for the platform's advert cache over the seeded adverts. */
public class AdCacheHelper {

    /** The position's active adverts in seed order; empty for a position with none. */
    public static List<AdvertBean> getPositionAdvertList(String positionCode) {
        return SpringBeanUtils.getBean(SeedData.class).adverts.stream()
                .filter(a -> a.getAdPosition().equals(positionCode) && Integer.valueOf(1).equals(a.getIsActive()))
                .collect(Collectors.toList());
    }
}
