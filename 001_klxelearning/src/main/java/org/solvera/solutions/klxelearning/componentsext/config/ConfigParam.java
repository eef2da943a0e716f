package org.solvera.solutions.klxelearning.componentsext.config;

/**
 * The fields must stay public because SolutionConfig finds properties with getFields(). Each field
 * name must also match a config key and a getter/setter pair.
 */
public class ConfigParam {
    //网站标题
    public String websitetitle;
    //网站关键字
    public String websitekeywords;
    //网站支持
    public String footersupport;
    //课程版权
    public String footerright;

    public String getWebsitetitle() {
        return websitetitle;
    }

    public void setWebsitetitle(String websitetitle) {
        this.websitetitle = websitetitle;
    }

    public String getWebsitekeywords() {
        return websitekeywords;
    }

    public void setWebsitekeywords(String websitekeywords) {
        this.websitekeywords = websitekeywords;
    }

    public String getFootersupport() {
        return footersupport;
    }

    public void setFootersupport(String footersupport) {
        this.footersupport = footersupport;
    }

    public String getFooterright() {
        return footerright;
    }

    public void setFooterright(String footerright) {
        this.footerright = footerright;
    }
}
