/*
 * Handles POST requests to the mobile login verification path by adding one fixed string to the
 * model and returning an empty view name, without reading any request input.
 */
package org.solvera.solutions.klxelearning.mobile.v1_0.login;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * <p>Title: LoginController</p>
 * <p>Description: APP登录</p>
 */
@Controller(value = "org.solvera.solutions.klxelearning.mobile.v1_0.login.LoginController")
@RequestMapping(value = "/user/mobile/login")
public class LoginController {

    /**
     * 验证用户登录是否成功
     */
    @RequestMapping(value = "/verifyUserLogin" , method = RequestMethod.POST)
    public String verifyUserLogin(Model model){
        // Spring stores this value under an attribute name it derives from the value's type.
        model.addAttribute("success");
        return  "";
    }
}
