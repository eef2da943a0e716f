/*
 * Serves the portal index page and reports whether the session holds a logged-in user, read from
 * the session attribute "LOGIN_PLUGIN_SESSION_NAME".
 */
package org.solvera.solutions.klxelearning.web;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.solvera.core.web.GoTo;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller("org.solvera.solutions.propark.web.IndexController")
@RequestMapping("/portal")
public class IndexController {
	
	@RequestMapping("/index")
	public String main(){
		
		return new GoTo(this).sendPage("index.ftl");
	}
	
	@RequestMapping("/open/getCurrentUser")
	public String getCurrentUser(HttpServletRequest request, Model model){
		// The cast assumes whatever is stored under this key implements IAuthenticatedUser; a
		// missing attribute gives null.
		IAuthenticatedUser user = (IAuthenticatedUser)request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
		Map<String, Object> map=new HashMap<String, Object>();
		// isLogin is preset to false and only switched to true when a user is found, so the flag
		// is always present.
		map.put("isLogin", false);
		if(user!=null){
			map.put("isLogin", true);
			map.put("user",user);
		}
		// Added without a name, so Spring derives the attribute name from the map's type.
		model.addAttribute(map);
		return "";
	}

}
