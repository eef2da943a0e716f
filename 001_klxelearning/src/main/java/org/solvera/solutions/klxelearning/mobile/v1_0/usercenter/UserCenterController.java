/*
 * Builds the mobile user-center profile for the session's user: login flag, id, name, head-photo
 * URL and learning time in hours. The handler reads the user from the session and copies identity
 * fields onto a UserInfoBean. It then counts learning seconds through the learn-info service,
 * first for all terminals and then for terminal 2, converts both with dealSecondToHour and adds
 * the bean to the model.
 */
package org.solvera.solutions.klxelearning.mobile.v1_0.usercenter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.courseinfo.learninfo.bean.LearninfoUserQuery;
import org.solvera.components.courseinfo.learninfo.service.ILearnInfoService;
import org.solvera.components.login.authentication.impl.AuthenticatedUserImpl;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.BeanTransforUtil;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.solutions.klxelearning.mobile.v1_0.usercenter.bean.UserInfoBean;
import org.solvera.solutions.klxelearning.utils.ConstantsUtils;
import org.solvera.solutions.klxelearning.utils.portal.PortalUserHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller("org.solvera.solutions.klxelearning.mobile.v1_0.usercenter.UserCenterController")
@RequestMapping(value="/user/mobile/usercenter")
public class UserCenterController {
	@Autowired
	@Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
	private IBaseUserService baseUserService;
	
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.learninfo.service.impl.LearnInfoServiceImpl")
	private ILearnInfoService learnInfoService;

	/** 获取用户信息
	 */
	@RequestMapping(value="/findUserInfo",method=RequestMethod.POST)
	public String findUserInfo(HttpServletRequest request, HttpServletResponse response, Model model) throws Exception {
		boolean isLogin = false;
		UserInfoBean userInfoBean = new UserInfoBean();
		//获取当前用户的AuthenticatedUserImpl
		AuthenticatedUserImpl currentUser = PortalUserHolder.getCurrentUser(request);
		// Every field except isLogin is filled only inside this branch, so a request without a
		// session user gets a bean with those fields left unset.
		if(PropertyUtil.objectNotEmpty(currentUser)){
			isLogin = true;
			//将一个类中属性的值拷贝到另一个类属性中去
			Map<String,String> objMap = new HashMap<String,String>(); 
			objMap.put("userId", "entityID");
			objMap.put("userName", "name");
			// The map pairs the bean's userId and userName with the user's entityID and name,
			// since the property names differ between the two classes.
			BeanTransforUtil.transforObject(currentUser, userInfoBean, objMap, false, UserInfoBean.class);
			//放入用户头像URL
			if(PropertyUtil.objectNotEmpty(currentUser.getExtendAccountInfo())){
				Map<String,Object> extendAccountInfo = (Map<String,Object> )currentUser.getExtendAccountInfo();
				// Objects.toString with a null default leaves userImg null when the headPhoto key
				// is absent, rather than the text "null".
				userInfoBean.setUserImg(Objects.toString(extendAccountInfo.get(ConstantsUtils.CURRENT_USER_EXTENDS_HEADPHOTO), null));
			}
			//获取总学时
			LearninfoUserQuery query = new LearninfoUserQuery();
			query.setQueryUserId(currentUser.getEntityID());
			//查询累计学习总时长
			Long userTotalSecond = learnInfoService.countAnnualLearnTime(query);
			//查询累计移动端学习总时长
			Long userMobileSecond = 0L;
			//如果查询出的学习总时长不为空设置查询条件为移动端（2），重新查询
			if(null!=userTotalSecond){
				// The same query object is reused, so the second count keeps the user filter and
				// only narrows by terminal; the mobile count is skipped entirely when the total is
				// null.
				query.setQueryTerminal(2);
				userMobileSecond = learnInfoService.countAnnualLearnTime(query);
				userMobileSecond=null==userMobileSecond?0L:userMobileSecond;
			}else{
				//否则让累计学习总时长等于0
				userTotalSecond = 0L;
			}
			//将移动端时间处理后放入实体
			userInfoBean.setMobileHours(dealSecondToHour(userMobileSecond));
			//将累计总时间处理后放入实体
			userInfoBean.setTotalAnnualHours(dealSecondToHour(userTotalSecond));
		}
		//放入用户是否登录
		userInfoBean.setIsLogin(isLogin);
		model.addAttribute(userInfoBean);
		return "";
	}
	
	
	/** 秒处理成时长
	 * @param second
	 * @return
	 */
	private BigDecimal dealSecondToHour(Long second){
		//如果整除
		if(second%3600==0){
			// Callers pass non-null values, defaulted to 0 above; whole hours come back with no
			// fraction, e.g. 7200 seconds gives 2.
			return new BigDecimal(second/3600);
		}
		//如果不整除,取一位（小数位）
		String realResult = new BigDecimal(second).divide(new BigDecimal(3600),1,BigDecimal.ROUND_HALF_DOWN).toString();
		//如果小数位为0则转成整数
		if("0".equals(realResult.substring(realResult.lastIndexOf(".")+1))){
			// Dropping a trailing .0 makes results that round to whole hours look like the exact
			// case, e.g. 3610 seconds rounds to 1.0 and returns 1, while 5400 returns 1.5.
			realResult = realResult.substring(0, realResult.lastIndexOf("."));
		}
		return new BigDecimal(realResult);
	}
}
