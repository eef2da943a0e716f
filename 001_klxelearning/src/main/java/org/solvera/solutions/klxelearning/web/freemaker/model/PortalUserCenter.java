/*
 * Writes the personal-center sidebar for portal pages as a FreeMarker directive: two stylesheet
 * links followed by a fixed navigation menu. The required deep parameter is converted into a
 * relative path prefix, and only the stylesheet URLs use it.
 */
package org.solvera.solutions.klxelearning.web.freemaker.model;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;
import freemarker.template.TemplateDirectiveBody;
import freemarker.template.TemplateDirectiveModel;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;

import java.io.IOException;
import java.io.Writer;
import java.text.MessageFormat;
import java.util.Map;

public class PortalUserCenter implements TemplateDirectiveModel{

    /**
     * Holds no placeholders, so its menu links stay relative to the page's own directory at any
     * depth. It still passes through MessageFormat, so a single quote or brace added here would be
     * read as pattern syntax.
     */
    private String USER_CENTER_TEMPLATE="<div class=\"col-md-3\">" +
                                        " <div class=\"sidenav\">"+
                                        "     <ul class=\"list-group\">"+
                                        "        <li class=\"list-group-heading\">个人中心</li>"+
                                        "         <li class=\"list-group-item\"><a href=\"learning.html\">我的课程</a></li>"+
                                        "         <li class=\"list-group-item\"><a href=\"material.html\">我的素材</a></li>"+
                                        "         <li class=\"list-group-item\"><a href=\"custom.html\">我的订制</a></li>"+
                                        "         <li class=\"list-group-item\"><a href=\"evaluation.html\">我的评价</a></li>"+
                                        "         <li class=\"list-group-item\"><a href=\"feedback.html\">我的反馈</a></li>"+
                                        "         <li class=\"list-group-heading\">个人设置</li>"+
                                        "           <li class=\"list-group-item \"><a href=\"settings.html\"> 基础信息</a></li>"+
                                        "         <li class=\"list-group-item \"><a href=\"avatar.html\">头像设置</a></li>"+
                                        "         <li class=\"list-group-item \"><a href=\"security.html\">安全设置</a></li>"+
                                        "         <li class=\"list-group-item \"><a href=\"email.html\">邮箱设置</a></li>"+
                                        "              <li class=\"list-group-item \"><a href=\"binds.html\"> 第三方登录</a></li>"+
                                        "         <li class=\"list-group-heading\">账户中心</li>"+
                                        "         <li class=\"list-group-item\"><a href=\"orders.html\">我的订单</a></li>"+
                                        "     </ul>"+
                                        " </div>"+
                                        " </div>";

    /**
     * {0} is replaced by the prefix from adjustdeeppath; for deep 1 the prefix is "../", which
     * makes the first link "../skin/propark/main.css".
     */
    private String USER_CENTER_CSS="<link  rel=\"stylesheet\" href=\"{0}skin/propark/main.css\"/>" +
            " <link rel=\"stylesheet\" type=\"text/css\" href=\"{0}skin/propark/head-tail-style.css\">";
    @Override
    public void execute(Environment environment, Map map, TemplateModel[] templateModels, TemplateDirectiveBody templateDirectiveBody) throws TemplateException, IOException {
        // Throws if deep is absent or is not a string model, before any output is written.
        String deepsize = ((SimpleScalar) map.get("deep")).getAsString();
        Writer out = environment.getOut();
        // The links are joined ahead of the sidebar markup, and the whole string is formatted once
        // with the prefix as its only argument.
        String result=USER_CENTER_CSS+USER_CENTER_TEMPLATE;
        out.write(MessageFormat.format(result,adjustdeeppath(deepsize)));
    }
    /**
     * Uses the same depth-to-prefix rule as the header directive: 0 gives "./", 2 gives "../../",
     * and a negative value gives "". Non-numeric text throws NumberFormatException.
     */
    private String adjustdeeppath(String deepsize) {
        int intdeep = new Integer(deepsize);
        String ret = "";
        if (intdeep == 0)
            ret = "./";
        else {
            for (int i = 0; i < intdeep; i++)
                ret = ret + "../";
        }
        return ret;
    }
}
