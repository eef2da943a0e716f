/*
 * Serves the mobile advert lookup by position: it reads the advert list for the given position
 * code from the advert cache, copies each entry into a mobile bean through a name map, and puts
 * the resulting list on the Spring model.
 */
package org.solvera.solutions.klxelearning.mobile.v1_0.advert;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.ad.adcache.AdCacheHelper;
import org.solvera.components.ad.advert.bean.AdvertBean;
import org.solvera.components.utils.BeanTransforUtil;
import org.solvera.solutions.klxelearning.mobile.v1_0.advert.bean.AdvertMobileBean;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller("org.solvera.solutions.klxelearning.mobile.v1_0.advert.AdvertController")
@RequestMapping(value = "/portal/mobile/advert")
public class AdvertController {
    /** 按广告位查询广告 */
    @RequestMapping(value ="/findAdvertPosition", method = {RequestMethod.POST})
    public String findAdvertPosition(String positionCode, HttpServletRequest request,
                                     HttpServletResponse response, Model model) throws Exception{

        List<AdvertBean> advertList = AdCacheHelper.getPositionAdvertList(positionCode);

        // Pairs id, title, url and image with adId, adName, adLink and adImage so fields whose
        // names differ between the two bean types are still copied; the last three pairs use the
        // same name on both sides.
        Map<String, String> reflectObjMap = new HashMap<String, String>();
        reflectObjMap.put("id", "adId");
        reflectObjMap.put("title", "adName");
        reflectObjMap.put("url", "adLink");
        reflectObjMap.put("image", "adImage");
        reflectObjMap.put("isActive", "isActive");
        reflectObjMap.put("adPositionId", "adPositionId");
        reflectObjMap.put("adPosition", "adPosition");
        List<AdvertMobileBean> advertMobileList = BeanTransforUtil.transforList(advertList, AdvertMobileBean.class, reflectObjMap, false);
        // Added without a name, so Spring derives the attribute name from the list's element type;
        // an empty list is not added at all.
        model.addAttribute(advertMobileList);
        return "";
    }
}
