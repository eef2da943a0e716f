/*
 * Looks up the cached adverts for a position code and puts them in the model, leaving the model
 * untouched when the lookup returns nothing.
 */
package org.solvera.solutions.klxelearning.web.advert;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.ad.adcache.AdCacheHelper;
import org.solvera.components.ad.advert.bean.AdvertBean;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller(value="org.solvera.solutions.klxelearning.web.advert.AdvertController")
@RequestMapping("/portal/advert")
public class AdvertController {

    @RequestMapping("/findAdvertPosition")
    public String findAdvertPosition(String positionCode,
                                     HttpServletRequest httpRequest,
                                     HttpServletResponse response,
                                     Model model) throws Exception{
        List<AdvertBean> advertList = AdCacheHelper.getPositionAdvertList(positionCode);
        // The objectNotEmpty guard keeps a null or empty result out of the model; Spring's unnamed
        // addAttribute derives the name from the element type, e.g. advertBeanList for AdvertBean
        // elements.
        if(PropertyUtil.objectNotEmpty(advertList)){
            model.addAttribute(advertList);
        }
        return "";
    }

}
