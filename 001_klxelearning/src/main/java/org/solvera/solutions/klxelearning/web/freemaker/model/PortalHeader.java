/*
 * Renders a fixed HTML head block for portal templates as a FreeMarker directive. On each call,
 * execute reads the required deep parameter and turns it into a relative path prefix through
 * adjustdeeppath. It then loads the site title and keywords from the Spring-managed SolutionConfig
 * and fills the three slots of HEADER_TEMPLATE with MessageFormat before writing the result to the
 * template output.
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

import org.solvera.solutions.klxelearning.componentsext.config.ConfigParam;
import org.solvera.solutions.klxelearning.componentsext.config.SolutionConfig;
import org.solvera.utils.SpringBeanUtils;

public class PortalHeader implements TemplateDirectiveModel {

    /**
     * Pattern for MessageFormat: {0} is the site title, {1} the keywords and {2} the path prefix
     * put before every stylesheet and script URL. The pattern holds no apostrophes, and
     * MessageFormat treats a single quote as an escape, so any quote added here must be written as
     * two.
     */
    private String HEADER_TEMPLATE = "<head>" +
            "\t<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">" +
            "  \t<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,Chrome=1\">" +
            " \t<meta name=\"renderer\" content=\"webkit\">" +
            "  \t<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0,user-scalable=no\">" +
            "  \t<title>{0}</title>" +
            "  \t<meta name=\"keywords\" content=\"{1}\">" +
            " \t<meta name=\"description\" content=\"\">" +
            " \t<meta content=\"CSRF_TOKEN_PLACEHOLDER\" name=\"csrf-token\">" +
            " \t<meta content=\"1\" name=\"is-login\">" +
            "  \t<meta content=\"0\" name=\"is-open\">" +
            "  \t<meta property=\"qc:admins\" content=\"QC_ADMINS_PLACEHOLDER\">" +
            "\t<link rel=\"stylesheet\" href=\"{2}skin/bootstrap/css/bootstrap-3.3.5.min.css\"/>" +
            "\t<link rel=\"stylesheet\" href=\"{2}skin/bootstrap/font-awesome.min.css/common.css\" />" +
            "\t<link rel=\"stylesheet\" href=\"{2}skin/bootstrap/font-awesome/css/font-awesome.min.css\" />" +
            "\t<link rel=\"stylesheet\" href=\"{2}skin/bootstrap/es-icon.css/es-icon.css\"  />" +
            "\t<link rel=\"stylesheet\" type=\"text/css\" href=\"{2}skin/klxlearning/default.css\" />" +
            "\t<link rel=\"stylesheet\" type=\"text/css\" href=\"{2}skin/klxlearning/component.css\" />" +
            "\t<link rel=\"stylesheet\" type=\"text/css\" href=\"{2}skin/klxlearning/winter-olympics.css\">" +
            "\t<link rel=\"stylesheet\" type=\"text/css\" href=\"{2}skin/klxlearning/winter.css\">" +
            "\t<link  rel=\"stylesheet\" href=\"{2}skin/klxlearning/center-css.css\"/>" +
            " \t<script type=\"text/javascript\" src=\"{2}common/jquery/jquery-1.12.1.min.js\"></script>" +
            "\t<script type=\"text/javascript\" src=\"{2}common/bootstrap/bootstrap-3.3.5.min.js\"></script>" +
            "\t<script type=\"text/javascript\" src=\"{2}common/klxlearning/touchSlider.js\"></script>" +
            "\t<script type=\"text/javascript\" src=\"{2}common/klxlearning/classie.js\"></script>" +
            " \t<script type=\"text/javascript\" src=\"{2}common/klxlearning/index/sidebar.js\"></script>" +
            "\t<script type=\"text/javascript\" src=\"{2}common/klxlearning/index/products.js\"></script>" +
            " \t<script type=\"text/javascript\" src=\"{2}common/klxlearning/index/index.js\"></script>" +
            "\t<script type=\"text/javascript\" src=\"{2}common/klxlearning/index/winter.js\"></script>" +
            "\t<script type=\"text/javascript\" src=\"{2}common/utiles/pageutil.js\"></script>" +
            "\t<script type=\"text/javascript\" src=\"{2}common/klxlearning/index/header.js\" ></script>" +
            "</head>";

    @Override
    public void execute(Environment env, Map map, TemplateModel[] templateModels, TemplateDirectiveBody templateDirectiveBody) throws TemplateException, IOException {
        // The deep parameter must be present and passed as a string such as deep="2". A missing
        // one gives null here, and a number literal is not a SimpleScalar, so either case throws
        // before anything is written.
        String deepsize = ((SimpleScalar) map.get("deep")).getAsString();
        Writer out = env.getOut();
        // The bean is looked up and loadConfig called on every render of the directive.
        SolutionConfig solutionconfig = SpringBeanUtils.getBean(SolutionConfig.class);
        ConfigParam cp = solutionconfig.loadConfig();
        // Only the rendered head is written; the directive's nested body and positional arguments
        // are ignored. Title and keywords go in without HTML escaping, because MessageFormat
        // inserts argument text as it is.
        out.write(MessageFormat.format(HEADER_TEMPLATE, cp.getWebsitetitle(), cp.getWebsitekeywords(), adjustdeeppath(deepsize)));
    }


    /**
     * Builds the prefix that climbs from the page's directory back to the site root: deep 0 gives
     * "./", and deep 3 gives "../../../". Text that is not an integer throws
     * NumberFormatException, and a negative depth skips the loop and returns an empty prefix.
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
