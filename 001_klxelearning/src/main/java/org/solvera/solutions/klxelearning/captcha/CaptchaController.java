/*
 * Produces a captcha image and later checks a typed answer against it, using the HTTP session as
 * the shared store. generateCaptcha writes the image to the response and saves its text under
 * default_captcha_key, and verifyCaptcha reads that same attribute. So generation must come first
 * in the same session. A successful check empties the stored text, so each code passes only once.
 */
package org.solvera.solutions.klxelearning.captcha;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.solutions.klxelearning.utils.captcha.VerifyCodeUtils;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("org.solvera.solutions.propark.web.captcha.CaptchaController")
@RequestMapping("/portal/captcha")
public class CaptchaController {
    //验证码宽度
    private static int default_w = 120;
    //验证码高度
    private static int default_h = 40;
    //验证码字符数
    private static int default_size = 4;

    private static String default_captcha_key = "_captcha_";

    @RequestMapping("/generateCaptcha")
    @ResponseBody
    public void generateCaptcha(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The returned string is the text drawn in the image, which is default_size characters on
        // a default_w by default_h canvas.
        String captcha = VerifyCodeUtils.outputVerifyImage(default_w, default_h, response.getOutputStream(), default_size);
        //存入session
        request.getSession().setAttribute(default_captcha_key,captcha);
    }

    @RequestMapping("/verifyCaptcha")
    public String verifyCaptcha(@RequestParam(value = "captcha")String captcha, HttpServletRequest request, HttpServletResponse response,Model model){
        String message = "验证码错误";
        boolean isSuccess = false;
        String sessionCaptcha = (String)request.getSession().getAttribute(default_captcha_key);
        // Both sides are upper-cased, so a typed "ab3x" matches a stored "AB3X". A null or empty
        // stored value never matches.
        if(sessionCaptcha!=null&&!sessionCaptcha.isEmpty()&&sessionCaptcha.toUpperCase().equals(captcha.toUpperCase())){
            isSuccess = true;
            message = "验证通过";
            // Storing an empty string spends the code, so a second submit of the same answer
            // reaches the "expired" branch.
            request.getSession().setAttribute(default_captcha_key,"");
        }else if(sessionCaptcha!=null&&!sessionCaptcha.isEmpty()){
            message = "验证码错误";
        }else{
            // Reached when no captcha was generated in this session or the last one was already
            // used.
            message = "验证码失效，请重新生成";
        }
        model.addAttribute("message",message);
        model.addAttribute("isSuccess",isSuccess);
        return "";
    }
}
