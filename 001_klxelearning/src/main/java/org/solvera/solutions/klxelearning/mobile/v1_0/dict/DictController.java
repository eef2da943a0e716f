/*
 * Serves the entries of the "hot_key" dictionary: it loads them through DictHelper, converts each
 * to a DictBean and adds the resulting list to the model.
 */
package org.solvera.solutions.klxelearning.mobile.v1_0.dict;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.utils.BeanTransforUtil;
import org.solvera.solutions.klxelearning.mobile.v1_0.dict.bean.DictBean;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller("org.solvera.solutions.klxelearning.mobile.v1_0.dict.DictController")
@RequestMapping("/portal/mobile/dict")
public class DictController {

	@RequestMapping(value = "/findHotKey", method = RequestMethod.POST)
	public String findHotKey(Model model) throws Exception {
		List<DictDto> dictList = DictHelper.findListDictByCode("hot_key");
		// The map pairs the names id, title and order with dictId, dictValue and dictOrder, and it
		// drives the field mapping in the conversion below.
		Map<String, String> objMap = new HashMap<>();
		objMap.put("id", "dictId");
		objMap.put("title", "dictValue");
		objMap.put("order", "dictOrder");
		List<DictBean> dictPortalList = BeanTransforUtil.transforList(dictList, DictBean.class, objMap, false);
		// Model.addAttribute(Object) derives the attribute name from the value's type, and
		// Spring's ModelMap skips an empty collection, so no attribute is added when the
		// dictionary has no entries.
		model.addAttribute(dictPortalList);
		return "";
	}
}
